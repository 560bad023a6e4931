// Stand-in for Google Mobile Ads' content-fetch counts (the tree names it app.render.BadgeDrawable): the text and
// image views counted in a fetched view tree.
package app.render;

public class BadgeDrawable {
    public int primaryCount;
    public int secondaryCount;
}
