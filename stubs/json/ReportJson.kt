// Stand-in for Crashlytics' report JSON transform (renamed by the decompiler; Crashlytics is not in the build).
package json

import android.util.JsonReader
import com.google.gson.Gson

object ReportJson {
    /** Writes a report as JSON. */
    object ENCODER {
        @JvmStatic fun encode(value: Any?): String = Gson().toJson(value)
    }

    @JvmStatic
    fun readArray(reader: JsonReader, element: (JsonReader) -> Any?): List<Any?> {
        val items = ArrayList<Any?>()
        reader.beginArray()
        while (reader.hasNext()) items.add(element(reader))
        reader.endArray()
        return items
    }

    /** A stack frame object, as its name-value pairs. */
    @JvmStatic
    fun readFrame(reader: JsonReader): Any? {
        val frame = HashMap<String, String>()
        reader.beginObject()
        while (reader.hasNext()) frame[reader.nextName()] = reader.nextString()
        reader.endObject()
        return frame
    }
}
