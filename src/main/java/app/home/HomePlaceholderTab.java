/*
 * Screen subclass with no members of its own beyond a shared INSTANCE.
 */
package app.home;

import app.screen.Screen;

public final class HomePlaceholderTab extends Screen {
    public static final HomePlaceholderTab INSTANCE = new HomePlaceholderTab();
}
