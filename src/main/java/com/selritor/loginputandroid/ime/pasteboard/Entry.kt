package com.selritor.loginputandroid.ime.pasteboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as na2

/**
 * 条目，剪贴板历史中的单条记录。[text] 为剪贴板中的字符串，[timestamp] 是时间戳。
 */
@Keep
data class Entry(
    @field:na2("id") val id: String,
    @field:na2("text") val text: String,
    @field:na2("timestamp") val timestamp: Long,
)
