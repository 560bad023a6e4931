/*
 * The first read of server starts it and points the app at it; by lazy's default locking, every
 * later read from any thread returns that same instance.
 */
package com.melnelia.housecolor

import server.ContentServer

/**
 * One content stand-in server for all tests in a JVM: the app's network objects read the server's address
 * once, so every test uses the same server, which is never stopped.
 */
object TestServer {
    val server: ContentServer by lazy { ContentServer().start().pointApp() }
}
