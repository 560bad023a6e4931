/*
 * Billing intent for choosing a subscription plan; instances with the same plan are equal and
 * share a hash, and toString labels it SelectedSubscribe.
 */
package app.billing

import app.intent.BillingIntent

class SelectSubscribe(val type: SubscriptionPlan) : BillingIntent() {
    // Manual implementation of equals, hashCode, and toString
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectSubscribe) return false
        return type == other.type
    }

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "SelectedSubscribe(type=$type)"
}
