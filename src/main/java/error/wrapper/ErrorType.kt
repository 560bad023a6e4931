/*
 * The five failure kinds an ErrorWrapper can carry.
 */
package error.wrapper

/**
 * Kind of a network failure carried by ErrorWrapper: HttpErrorInterceptor maps HTTP 401, 403 and 416
 * and connection failures to their own kinds, everything else is Error.
 */
enum class ErrorType {
    Error,
    ConnectError,
    AuthError,
    FORBIDDEN,
    RangeHeaderError
}
