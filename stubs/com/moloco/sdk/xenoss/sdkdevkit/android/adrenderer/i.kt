// Stand-in for a Moloco SDK ad-renderer lambda (obfuscated name kept) that combines two ad state values.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

class i(val arity: Int, val caseIndex: Int, val completion: Any?) {
    /** Case 1 and 2 both report whether either state is set. */
    suspend fun invoke(first: Any?, second: Any?): Any? = first == true || second == true
}
