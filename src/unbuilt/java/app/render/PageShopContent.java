/*
 * Base node that keeps ColorSettingsSwitchUpdate children in an ArrayList and stores the
 * requirement values set through ContentRequirements: features, extensions, formats and fonts.
 * Each setter keeps the given object itself and each getter returns that same reference, so
 * callers share the collections. The system-language setter discards its argument, and its getter
 * always returns null.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class PageShopContent extends ToggleClickAction implements CopyRowContent, ContentRequirements {
    public Set attributeSet;
    public List children = new ArrayList();
    /**
     * The four requirement fields start null, and each getter returns null until its matching
     * setter has run.
     */
    public Set requiredFeatures = null;
    public String requiredExtensions = null;
    public Set requiredFormats = null;
    public Set requiredFonts = null;


    @Override
    public final void setRequiredFormats(HashSet value) {
        requiredFormats = value;
    }


    @Override
    public final void setRequiredFeatures(HashSet value) {
        requiredFeatures = value;
    }


    @Override
    public final void setSystemLanguage(HashSet s) {
    }


    @Override
    public final void setRequiredFonts(HashSet value) {
        requiredFonts = value;
    }


    @Override
    public void addChild(ColorSettingsSwitchUpdate node) throws ContentException {
        children.add(node);
    }


    @Override
    public final List getChildren() {
        // Returns the live list, so a caller's changes alter this node's children.
        return children;
    }


    @Override
    public final String getRequiredExtensions() {
        return requiredExtensions;
    }


    @Override
    public final Set getRequiredFeatures() {
        return requiredFeatures;
    }


    @Override
    public final Set getRequiredFonts() {
        return requiredFonts;
    }


    @Override
    public final Set getRequiredFormats() {
        return requiredFormats;
    }


    @Override
    public final Set getSystemLanguage() {
        return null;
    }


    @Override
    public final void setRequiredExtensions(String value) {
        requiredExtensions = value;
    }

}
