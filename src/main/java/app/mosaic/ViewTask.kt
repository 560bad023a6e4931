/*
 * Posted to the main looper, it performs one UI action chosen by operatorId. 0 and 1 forward start
 * and stop to the controller's listener, and 2 reports a load failure. 3 hands the region bitmap
 * to the view, and any other id reports load success.
 */
package app.mosaic

import com.melnelia.color.view.ColorView
import java.lang.Runnable

class ViewTask(private val controller: ColorTextureController, private val operatorId: Int) : Runnable {
    override fun run() {
        when (operatorId) {
            0 -> {
                controller.listener?.notifyStart()
            }

            1 -> {
                controller.listener?.stopPreview()
            }

            2 -> {
                (controller.callback as ColorView).listener?.onLoadFailed()
            }

            3 -> {
                val bitmap = controller.bitmap

                if (bitmap != null) {
                    val view = controller.callback as ColorView
                    view.regionBitmap = bitmap
                }
            }

            else -> {
                (controller.callback as ColorView).listener?.onLoadSuccess()
            }
        }
    }
}
