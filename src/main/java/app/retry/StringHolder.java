/*
 * Mutable holder for a single string, null until assigned.
 */
package app.retry;

public final class StringHolder {
    public String value;
}
