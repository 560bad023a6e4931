/*
 * Builds a new OrtbResponse rather than changing the input: fresh Bid, SeatBid and OrtbResponse
 * objects are created in the same seat and bid order. Only adm and nurl change; price and ext are
 * copied across as they are.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.ortb.model.OrtbResponse
import com.moloco.sdk.internal.ortb.model.SeatBid

/**
 * The $ and braces are escaped so that the literal macro text matches, instead of being read as an
 * end anchor and a quantifier.
 */
private val auctionPriceRegex = Regex("""\$\{AUCTION_PRICE\}""")

// Substitutes each bid's price for the AUCTION_PRICE macro in its adm and nurl.
internal fun OrtbResponse.applyAuctionPrice(): OrtbResponse {
    val seatBids = this.seatBids
    val updatedSeatBids = ArrayList<SeatBid>(seatBids.size)

    for (seatBid in seatBids) {
        val updatedSeatBid = seatBid.bids
            .map {
                // A null price gives an empty string, so the macro is deleted rather than left in
                // place. A price of 1.5 gives "1.5".
                val replacementPrice = it.price?.toString().orEmpty()
                val newAdm = it.adm.replace(replacementPrice)
                // A null nurl stays null; no substitution is attempted.
                val newNurl = it.nurl?.replace(replacementPrice)
                Bid(
                    adm = newAdm,
                    price = it.price,
                    nurl = newNurl,
                    ext = it.ext,
                )
            }
            .let(::SeatBid)

        updatedSeatBids += updatedSeatBid
    }

    return OrtbResponse(updatedSeatBids)
}

private fun String.replace(newPrice: String): String = auctionPriceRegex.replace(this, newPrice)
