package app.dns;

import com.google.gson.Gson;

/**
 * Shared Gson utility.
 */
public abstract class Json {
  /**
   * The Gson constant.
   */
  public static final Gson GSON = new Gson();
}
