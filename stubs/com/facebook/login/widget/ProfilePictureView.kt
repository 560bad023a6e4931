// Stand-in for the Facebook SDK's profile picture view (the Facebook SDK is not in the build).
package com.facebook.login.widget

import android.content.Context
import android.widget.FrameLayout

open class ProfilePictureView(context: Context) : FrameLayout(context)
