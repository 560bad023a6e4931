// Stand-in for Moloco's mediation info (the Moloco SDK is not available here): the mediator's name.
package com.moloco.sdk.publisher

class MediationInfo(val name: String)
