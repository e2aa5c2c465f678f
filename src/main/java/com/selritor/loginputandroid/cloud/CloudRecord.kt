package com.selritor.loginputandroid.cloud

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 云端记录数据模型
 *
 * 对应每个云端记录条目
 */
data class CloudRecord(
    @field:JsonFieldName("recordName") val recordName: String,             // 记录名
    @field:JsonFieldName("recordType") val recordType: String,             // 记录类型
    @field:JsonFieldName("Name") val name: String,                         // 名称
    @field:JsonFieldName("Description") val description: String,           // 描述
    @field:JsonFieldName("UploadUserName") val uploadUserName: String,     // 上传者名称
    @field:JsonFieldName("DownloadTimes") val downloadTimes: Int,          // 下载次数
    @field:JsonFieldName("VoteUpTimes") val voteUpTimes: Int,              // 点赞次数
    @field:JsonFieldName("VoteDownTimes") val voteDownTimes: Int,          // 点踩次数
    @field:JsonFieldName("createdAt") val createdAt: Long? = null,         // 创建时间（可能为空）
    @field:JsonFieldName("modifiedAt") val modifiedAt: Long? = null        // 修改时间（可能为空）
)
