/*
 * A singleton function object that builds a new default Gson on every call.
 */
package json

import com.google.gson.Gson

object GsonProvider : () -> Gson {

  override fun invoke(): Gson {
    return Gson()
  }
}
