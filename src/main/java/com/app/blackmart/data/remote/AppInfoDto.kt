package com.app.blackmart.data.remote

/**
 * One catalogue entry as the store sends it and as AppCacheManager keeps it in JSON.
 */
data class AppInfoDto(
    val packageName: String,
    val versionCode: Long
)
