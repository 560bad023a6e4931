package app.library.pager

import app.launch.ColorNavigator

class RefreshAction : () -> Unit {
    /**
     * Each call opens the settings page and nothing else.
     */
    override fun invoke() {
        ColorNavigator.openSettingsPage()
    }

    companion object {
        val instance = RefreshAction()
    }
}
