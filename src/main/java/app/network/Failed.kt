/*
 * Carries the error type, code and optional message of a failed request.
 */
package app.network

import error.wrapper.ErrorType

data class Failed(
        val errorType: ErrorType,
        val errorCode:Int,
        val errorMsg:String?
):Result()
