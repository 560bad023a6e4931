/*
 * Stateless function object that navigates back via ColorNavigator when invoked.
 */
package app.billing

import app.launch.ColorNavigator

object DismissCallback : () -> Unit {
    override fun invoke() {
        ColorNavigator.goBack()
    }
}
