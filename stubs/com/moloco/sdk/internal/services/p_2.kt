// Stand-in for Moloco's device-info holder (obfuscated name kept): the OS version text.
package com.moloco.sdk.internal.services

class p_2(@JvmField val e: String?)
