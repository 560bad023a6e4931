/*
 * Suspend-style contract: fetch takes the caller's continuation and returns its result as Object.
 */
package app.image;

import kotlin.coroutines.Continuation;

public interface Fetcher {

    Object fetch(Continuation continuation);
}
