// Stand-in for the Moloco SDK's ORTB bid (obfuscated name kept).
package com.moloco.sdk.internal.ortb.model

class d_2
