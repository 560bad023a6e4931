/*
 * Holds one ColorSession for the whole app, created at class load.
 */
package app.colordetail;

import app.color3.ColorSession;

public abstract class PaintHolder {
    public static final ColorSession session = new ColorSession();
}
