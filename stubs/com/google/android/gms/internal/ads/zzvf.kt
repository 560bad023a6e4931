// Stand-in for the ads SDK player's load event info (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzvf
