/*
 * Singleton route for the daily home tab: it passes 1, "home_daily" and an empty list to Route and
 * prints as "Daily".
 */
package app.home;

import java.util.List;

import app.route.Route;

import java.util.Collections;

public final class DailyHomeTab extends Route {
    public static final DailyHomeTab INSTANCE = new DailyHomeTab(1, "home_daily", Collections.emptyList());

    public DailyHomeTab(int i, String s, List list) {
        super(i, s, list);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Any DailyHomeTab equals any other, whatever constructor arguments were given, which
            // fits the constant hash code.
            return !(obj instanceof DailyHomeTab) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1377190092;
    }

    @Override
    public String toString() {
        return "Daily";
    }
}
