// Stand-in for the UMP consent SDK's form loader (obfuscated name kept).
package com.google.android.gms.internal.consent_sdk

interface zzbb
