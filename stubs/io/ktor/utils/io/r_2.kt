// Stand-in for Ktor's ByteReadChannel (obfuscated name kept; Ktor is not in the build).
package io.ktor.utils.io

interface r_2
