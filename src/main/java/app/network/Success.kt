/*
 * Wraps the value a successful ColorRepository call returned, possibly null.
 */
package app.network

data class Success(val data:Any?):Result()
