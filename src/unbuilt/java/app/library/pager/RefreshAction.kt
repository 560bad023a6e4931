package app.library.pager

import app.launch.ColorNavigator

class RefreshAction : () -> Unit {
    /**
     * Each call opens the secondary page and nothing else.
     */
    override fun invoke() {
        ColorNavigator.openSecondaryPage()
    }

    companion object {
        val instance = RefreshAction()
    }
}
