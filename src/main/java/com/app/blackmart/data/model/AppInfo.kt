package com.app.blackmart.data.model

/**
 * A store app as the screens show it; isInstalled and hasUpdate are filled in against the device.
 */
data class AppInfo(
    val packageName: String,
    val versionCode: Long,
    val isInstalled: Boolean = false,
    val hasUpdate: Boolean = false
)
