/*
 * Singleton route for the library home tab: it passes 1, "home_library" and an empty list to Route
 * and prints as "Library".
 */
package app.home;

import java.util.List;

import app.route.Route;

import java.util.Collections;

public final class LibraryHomeTab extends Route {
    public static final LibraryHomeTab INSTANCE = new LibraryHomeTab(1, "home_library", Collections.emptyList());

    public LibraryHomeTab(int i, String s, List list) {
        super(i, s, list);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Any LibraryHomeTab equals any other, whatever constructor arguments were given,
            // which fits the constant hash code.
            return !(obj instanceof LibraryHomeTab) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1896928490;
    }

    @Override
    public String toString() {
        return "Library";
    }
}
