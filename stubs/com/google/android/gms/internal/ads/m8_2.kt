// Stand-in for Google Mobile Ads' root component (obfuscated name kept).
package com.google.android.gms.internal.ads

class m8_2
