// Stand-in for the toast library's toast (renamed in the tree): shown through android.widget.Toast.
package toast

import android.content.Context
import android.view.View
import android.widget.Toast

open class AppToast(context: Context) {
    private val toast = Toast(context)
    private var view: View? = null
    private var text: CharSequence? = null

    fun cancel() = toast.cancel()

    fun setView(view: View) {
        this.view = view
        toast.view = view
    }

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) = toast.setGravity(gravity, xOffset, yOffset)

    fun setMargin(horizontal: Float, vertical: Float) = toast.setMargin(horizontal, vertical)

    fun setDuration(duration: Int) {
        toast.duration = duration
    }

    fun setText(text: CharSequence) {
        this.text = text
        (view?.findViewById<View>(android.R.id.message) as? android.widget.TextView)?.text = text
        if (view == null) toast.setText(text)
    }

    fun show() = toast.show()
}
