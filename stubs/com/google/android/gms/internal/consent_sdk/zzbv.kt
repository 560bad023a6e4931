// Stand-in for the UMP consent SDK's form loader provider (obfuscated name kept).
package com.google.android.gms.internal.consent_sdk

class zzbv(val client: Any?, val formFactory: Any?, val loader: Any?)
