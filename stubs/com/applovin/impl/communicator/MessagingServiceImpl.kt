// Stand-in for AppLovin's communicator service (AppLovin is not in the build): messages published, by topic.
package com.applovin.impl.communicator

import com.applovin.communicator.AppLovinCommunicatorMessage

object MessagingServiceImpl {
    val published = ArrayList<AppLovinCommunicatorMessage>()

    @JvmStatic
    fun c(message: AppLovinCommunicatorMessage) {
        published.add(message)
    }
}
