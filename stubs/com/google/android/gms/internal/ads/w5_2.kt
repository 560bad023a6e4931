// Stand-in for a Google Mobile Ads JavaScript reply callback (obfuscated name kept).
package com.google.android.gms.internal.ads

class w5_2(val jsCall: zzbql, val reference: zzbpn, val future: zzccn)
