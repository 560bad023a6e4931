// Stand-in for an ad SDK's error codes (renamed in the tree).
package errors

enum class ErrorCode { ONE_DT_PARSE_ERROR }
