/*
 * Billing intent carrying the product picked in the premium grid; equality and hashing use only
 * type, so same-product requests compare equal.
 */
package app.billing

import app.intent.BillingIntent

class BuyProduct(val type: ConstraintSpec) : BillingIntent() {
    // Manual implementation of equals, hashCode, and toString
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyProduct) return false
        return type == other.type
    }

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "BuyProduct(type=$type)"
}
