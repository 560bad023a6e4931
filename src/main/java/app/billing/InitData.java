/*
 * Stateless billing intent kept as a singleton: equals matches any InitData by type alone, and
 * hashCode and toString return constants, so every instance acts like INSTANCE.
 */
package app.billing;

import app.intent.BillingIntent;

public final class InitData extends BillingIntent {
    public static final InitData INSTANCE = new InitData();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InitData;
    }

    @Override
    public final int hashCode() {
        return -1201443851;
    }

    @Override
    public final String toString() {
        return "InitData";
    }
}
