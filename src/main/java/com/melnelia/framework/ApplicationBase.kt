/*
 * Runs screen-info setup once at application start, before subclasses continue their own startup.
 */
package com.melnelia.framework

import android.app.Application
import app.util4.CommonUtils

open class ApplicationBase : Application() {

    override fun onCreate() {
        super.onCreate()

        CommonUtils.initScreenInfo(this)
    }
}
