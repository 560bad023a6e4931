// Stand-in for the UMP consent SDK's client provider (obfuscated name kept).
package com.google.android.gms.internal.consent_sdk

class zzbx(val context: Any?)
