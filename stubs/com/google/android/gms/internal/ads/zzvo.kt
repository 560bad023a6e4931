// Stand-in for the ads SDK player's media period id (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzvo
