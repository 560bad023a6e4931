/*
 * Packs two unrelated callbacks into one function type, chosen by variant: 0 handles a star
 * rating, and any other value registers the three tab destinations on a NavGraphBuilder. The
 * companion exposes one shared instance of each.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import app.analytics2.EventTracker
import app.util4.CommonUtils
import androidx.navigation.compose.composable
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * 合并星级评分回调与 NavGraphBuilder 目的地注册的静态 lambda。
 */
class ReviewAndNavHandler(val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            // The cast throws if the rating callback receives anything but a Number, and toInt
            // truncates fractional values.
            val number = (p1 as Number).toInt()
            // 5 星：拉起应用内评价；其他评分：上报埋点
            if (number == 5) {
                val activity = CommonUtils.activity
                // Without a live activity, a 5-star rating does nothing at all.
                val context = activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                if (context != null) {
                    val reviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)
                    // Both review steps are asynchronous; if the request fails, the listener just
                    // ends and the user sees nothing. launchReviewFlow is given the activity
                    // itself, not the application context.
                    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val reviewInfo = task.result
                            reviewManager.launchReviewFlow(context, reviewInfo)
                        }
                    }
                }
            } else {
                //埋点：用户提交了"助力"评分
                EventTracker.logEveryTime(Bundle()
                    .apply {
                        putString("button_interaction", "click")
                        putInt("save_action", 2)
                    }
                    .apply {
                    putInt("grade_assignment", number)
                    putString("style_preference", "setting_feedback")
                }, "assistance_rating_popup")
            }
            Unit
        }

        else -> {
            // Every non-zero variant lands here, and the cast throws if the argument is not a
            // NavGraphBuilder.
            val navGraphBuilder = p1 as NavGraphBuilder
            // 依次注册三个 Tab 目的地
            navGraphBuilder.composable(FirstTabRoute.route, content = TabDestinationContents.first)
            navGraphBuilder.composable(SecondTabRoute.route, content = TabDestinationContents.second)
            navGraphBuilder.composable(ThirdTabRoute.route, content = TabDestinationContents.third)
            Unit
        }
    }

    companion object {
        val ratingHandler = ReviewAndNavHandler(0)
        val navGraphBuilder = ReviewAndNavHandler(1)
    }

}
