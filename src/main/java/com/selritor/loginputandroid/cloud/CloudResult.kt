package com.selritor.loginputandroid.cloud

/**
 * 云端操作结果封装
 */
sealed class CloudResult<out T> {
    /** 操作成功 */
    data class Success<T>(val data: T) : CloudResult<T>()

    /** 服务器错误 */
    data class ServerError(val code: Int, val message: String? = null) : CloudResult<Nothing>()

    /** 网络错误 */
    data class NetworkError(val message: String? = null) : CloudResult<Nothing>()

    /** 文件过大 */
    data object TooLarge : CloudResult<Nothing>()
}
