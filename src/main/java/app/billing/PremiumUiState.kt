/*
 * Immutable state the premium screen renders: the chosen subscription plan plus price strings for
 * three plans and four products.
 */
package app.billing

import app.viewmodel.ViewState

data class PremiumUiState(
    val selectedType: SubscriptionPlan,
    val weeklyPrice: String,
    val monthlyPrice: String,
    val yearlyPrice: String,
    val productPrice1: String,
    val productPrice2: String,
    val productPrice3: String,
    val productPrice4: String
) : ViewState
