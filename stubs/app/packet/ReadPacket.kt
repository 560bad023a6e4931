// Stand-in for Ktor's read packet (renamed by the decompiler; Ktor's internals are not public API).
package app.packet

import en.ByteReadBuffer

class ReadPacket(chunks: ArrayDeque<ByteReadBuffer>) : Input(chunks)
