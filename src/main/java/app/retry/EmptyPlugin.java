/*
 * Empty marker class with no fields or methods.
 */
package app.retry;

public final class EmptyPlugin {
}
