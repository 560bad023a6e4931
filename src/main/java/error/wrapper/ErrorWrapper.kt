package error.wrapper

import java.io.IOException

/**
 * 具体错误容器
 *
 */
data class ErrorWrapper(
    /**
     * 原始错误类型
     */
    val type: ErrorType,
    @JvmField
    val errorCode: Int,
    /**
     * 原始错误信息，但可能为空
     */
    val errorMsg: String?,
) : IOException() {
}
