// Stand-in for the Moloco SDK's ORTB response parser (obfuscated name kept).
package com.moloco.sdk.internal.ortb

class b_2
