// Stand-in for Moloco's app-info holder (obfuscated name kept): the app's package name.
package com.moloco.sdk.internal.services

class k(@JvmField val a: String)
