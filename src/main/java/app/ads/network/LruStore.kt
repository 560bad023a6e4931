package app.ads.network

import messaging.MessageListener

/** The listener Application sets on the push handler, which lets it route messages. */
class LruStore : MessageListener
