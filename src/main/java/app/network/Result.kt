/*
 * Base type of the outcomes returned by ColorRepository calls.
 */
package app.network

sealed class Result
