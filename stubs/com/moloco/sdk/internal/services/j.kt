// Stand-in for a Moloco SDK service (obfuscated name kept as the code names it) that holds the app context.
package com.moloco.sdk.internal.services

import android.content.Context

class j(val a: Context)
