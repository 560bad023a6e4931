// Stand-in for the UMP consent SDK's debug settings (obfuscated name kept).
package com.google.android.gms.internal.consent_sdk

class zzbp
