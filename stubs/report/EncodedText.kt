// Stand-in for a Crashlytics report value (renamed by the decompiler; Crashlytics is not in the build).
package report

import java.nio.charset.Charset

open class EncodedText {
    companion object {
        @JvmField val CHARSET: Charset = Charsets.UTF_8
    }
}
