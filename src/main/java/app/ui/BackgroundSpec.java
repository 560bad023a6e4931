/*
 * Abstract base type for background variants; SolidColor2 is the one subclass here.
 */
package app.ui;

public abstract class BackgroundSpec {
}
