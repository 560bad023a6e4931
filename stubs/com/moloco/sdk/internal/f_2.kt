// Stand-in for an R8-merged lazy initializer of the Moloco SDK (obfuscated name kept). [owner] is the ad factory
// (ui.binding.DivStateHolder) whose public "primary" field holds the init response: kind 1 gives its auto-play
// setting, kind 0 the ad unit ids of each format.
package com.moloco.sdk.internal

import com.moloco.sdk.j
import com.moloco.sdk.t

class f_2(val owner: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val response = owner.javaClass.getField("primary").get(owner) as t
        return if (kind == 1) {
            response.autoPlay
        } else {
            val units = HashMap<j, MutableSet<String>>()
            for (unit in response.D()) units.getOrPut(unit.E()) { HashSet() }.add(unit.C())
            units
        }
    }
}
