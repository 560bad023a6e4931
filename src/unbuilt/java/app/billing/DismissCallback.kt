package app.billing

import app.navigation.AppNavigator

/**
 * A singleton function object, so onClick receives the same instance on every recomposition.
 */
object DismissCallback : () -> Unit {
    override fun invoke() {
        AppNavigator.navigateBack()
    }
}
