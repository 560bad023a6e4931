// Stand-in for Ktor's ByteWriteChannel (obfuscated name kept; Ktor is not in the build).
package io.ktor.utils.io

interface n_2
