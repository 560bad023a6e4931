/*
 * Exposes the application context from CommonUtils, read once when the object is first accessed.
 */
package app.image2

import android.content.Context
import app.util4.CommonUtils

object AppContextHolder {
    val appContext: Context = CommonUtils.appContext
}
