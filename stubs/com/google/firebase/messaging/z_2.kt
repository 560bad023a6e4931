// Stand-in for an R8-renamed Firebase messaging task holder (obfuscated name kept): the intent handled and the
// task completed when it is done.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class z_2(@JvmField val a: Intent, @JvmField val b: TaskCompletionSource<Void?>)
