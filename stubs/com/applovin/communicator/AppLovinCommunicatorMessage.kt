// Stand-in for AppLovin's communicator message (AppLovin is not in the build).
package com.applovin.communicator

import android.os.Bundle

class AppLovinCommunicatorMessage(val messageData: Bundle, val topic: String)
