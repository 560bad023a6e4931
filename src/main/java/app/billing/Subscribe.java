/*
 * Stateless billing intent kept as a singleton: equals matches any Subscribe by type alone, and
 * hashCode and toString return constants, so every instance acts like INSTANCE.
 */
package app.billing;

import app.intent.BillingIntent;

public final class Subscribe extends BillingIntent {
    public static final Subscribe INSTANCE = new Subscribe();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Subscribe;
    }

    @Override
    public final int hashCode() {
        return -2087021169;
    }

    @Override
    public final String toString() {
        return "Subscribe";
    }
}
