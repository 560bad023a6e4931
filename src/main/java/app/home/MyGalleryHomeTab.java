/*
 * Singleton route for the gallery home tab: it passes 1, "home_my_gallery" and an empty list to
 * Route and prints as "MyGallery".
 */
package app.home;

import java.util.List;

import app.route.Route;

import java.util.Collections;

public final class MyGalleryHomeTab extends Route {
    public static final MyGalleryHomeTab INSTANCE = new MyGalleryHomeTab(1, "home_my_gallery", Collections.emptyList());

    public MyGalleryHomeTab(int i, String s, List list) {
        super(i, s, list);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Any MyGalleryHomeTab equals any other, whatever constructor arguments were given,
            // which fits the constant hash code.
            return !(obj instanceof MyGalleryHomeTab) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -243965023;
    }

    @Override
    public String toString() {
        return "MyGallery";
    }
}
