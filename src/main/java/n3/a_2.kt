/*
 * Gives Retrofit a response converter for every type: a Dispatcher pairing the shared Gson with
 * that type's adapter.
 */
package n3

import app.dispatch2.Dispatcher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The app's Gson converter factory: each response body goes through Dispatcher.convert, which reads
 * bare JSON or the {"status":200,"data":...} envelope with the Gson adapter of the declared type.
 */
class a_2(private val gson: Gson) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Because this never returns null, later factories are not asked for response bodies.
        return Dispatcher(gson, gson.getAdapter(TypeToken.get(type)))
    }
}
