// Stand-in for Guava's Charsets as the bundled player uses them (renamed in the tree).
package encoding

import java.nio.charset.Charset

object Encodings {
    @JvmField val UTF_8: Charset = Charsets.UTF_8
}
