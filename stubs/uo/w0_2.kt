// Stand-in for a copy of a kotlinx.serialization object serializer (obfuscated name kept): its class annotations.
package uo

class w0_2(@JvmField val b: List<Annotation>)
