/*
 * Holds one static LazyValue, built by LazyFactory.create from DebugHeader.instance when the class
 * initializes.
 */
package app.settings;

import lazy.LazyFactory;
import lazy.LazyValue;

public abstract class AppConfig {
    public static final LazyValue logger = LazyFactory.create(DebugHeader.instance);
}
