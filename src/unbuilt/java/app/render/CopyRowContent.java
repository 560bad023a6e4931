/*
 * Contract for nodes that take ColorSettingsSwitchUpdate children and return them as a list.
 */
package app.render;

import java.util.List;

public interface CopyRowContent {
    void addChild(ColorSettingsSwitchUpdate node) throws ContentException;

    List getChildren();
}
