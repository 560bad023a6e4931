/*
 * Logs one analytics event named assistance_rating_popup with fixed parameters each time the
 * object is invoked as a no-argument function.
 */
package app.home

import android.os.Bundle
import app.analytics2.EventTracker

object AssistancePopupTracker : () -> Unit {

    override fun invoke() {
        val params = Bundle()
        params.putString("button_interaction", "later")
        params.putInt("save_action", 2)
        params.putInt("grade_assignment", 0)
        params.putString("style_preference", "score_guide")
        EventTracker.logEveryTime(params, "assistance_rating_popup")
    }
}
