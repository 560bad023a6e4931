// Stand-in for Ktor's buffer overflow error (renamed by the decompiler).
package ioerrors

class NotEnoughSpaceException(message: String) : java.nio.BufferOverflowException() {
    override val message: String = message
}
