/*
 * Pins the two price formatters on micro-unit amounts: 6_490_000 reads as 6.49 and 25_625_641
 * rounds to 25.63, so a million micros make one unit and two decimals are kept.
 */
package com.melnelia.billingGooglePlay

import org.junit.Assert.assertEquals
import org.junit.Test

/** The store's price text is shown as given; the struck-through full price keeps only a leading currency sign. */
class PriceFormatTest {
    private val play = BillingGooglePlay()

    @Test
    fun pricesFromTheStoreAndFullPrices() {
        assertEquals("$6.49", play.getFormattedPrice(6_490_000, "$6.49"))
        assertEquals("6.49", play.getFormattedPrice(6_490_000, ""))
        assertEquals("$12.98", play.getOriginFormattedPrice(12_980_000, "$6.49"))
        assertEquals("12.98", play.getOriginFormattedPrice(12_980_000, "6.49 €"))
        assertEquals("25.63", play.getOriginFormattedPrice(25_625_641, null))
    }
}
