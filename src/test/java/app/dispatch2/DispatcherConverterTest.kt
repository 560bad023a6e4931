/*
 * Builds the app's response converter from `n3.a_2` over Gson and feeds it JSON bodies directly,
 * with no network. The converter must accept a bare JSON value, an envelope with
 * status/message/data keys, and one with the short keys c/m/d. Any status other than 200 must
 * throw `ErrorWrapper`.
 */
package app.dispatch2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.bean.InitBean
import error.wrapper.ErrorWrapper
import java.lang.reflect.Type
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Retrofit

/** The app's response converter (n3.a_2 -> Dispatcher) reads bare JSON and the status/data envelope. */
class DispatcherConverterTest {
    /**
     * Retrofit needs a base URL to build, but no request is ever made to it.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()

    /**
     * No annotations are passed, so the converter chooses only by the target type and the body.
     */
    private fun convert(type: Type, json: String): Any? =
        n3.a_2(Gson()).responseBodyConverter(type, emptyArray(), retrofit).convert(json.toResponseBody())

    private val listType = object : TypeToken<List<ColorBean>>() {}.type

    @Test
    fun bareJsonGoesStraightToTheAdapter() {
        // A top-level array has no status key, so it is read straight into the list.
        // `release_time` 5 ends up as `onlineDate` 5.
        val list = convert(listType, """[{"color_id":"a","release_time":5},{"color_id":"b"}]""") as List<*>
        assertEquals(listOf("a", "b"), list.map { (it as ColorBean).paintId })
        assertEquals(5L, (list[0] as ColorBean).onlineDate)
    }

    @Test
    fun envelopeWithStatus200YieldsItsData() {
        val init = convert(InitBean::class.java,
            """{"status":200,"message":"ok","data":{"cates":[{"id":3,"cate_uid":"c3"}],"tag":"t1"}}""") as InitBean
        assertEquals("t1", init.tag)
        assertEquals(3L, init.categoryList!!.single().id)
        // c, m and d act as status, message and data; status 200 yields the one-element list under
        // d.
        val short = convert(listType, """{"c":200,"m":"","d":[{"color_id":"x"}]}""") as List<*>
        assertEquals("x", (short.single() as ColorBean).paintId)
    }

    @Test
    fun envelopeWithOtherStatusThrowsItsCodeAndMessage() {
        try {
            // Status 404 with a message must throw before any data is read.
            convert(listType, """{"status":404,"message":"color not found"}""")
            fail("no exception")
        } catch (e: ErrorWrapper) {
            assertEquals(404, e.errorCode)
            assertEquals("color not found", e.errorMsg)
        }
    }
}
