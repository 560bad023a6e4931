/*
 * A function object that, when invoked, opens the settings page through ColorNavigator.
 */
package app.colorlist

import app.launch.ColorNavigator

data object ClearAction :  () -> Unit {
  override fun invoke() {
    ColorNavigator.openSettingsPage()
  }
}
