/*
 * Holds the state for one screen: installed apps, a download queue and a wishlist, each empty by
 * default, with loading off.
 */
package com.app.blackmart.ui.screens.myapps

import com.app.blackmart.data.model.AppInfo
import com.app.blackmart.data.model.DownloadEntry

data class MyAppsUiState(
    val installedApps: List<AppInfo> = emptyList(),
    val downloadQueue: List<DownloadEntry> = emptyList(),
    val wishlist: List<AppInfo> = emptyList(),
    val isLoading: Boolean = false
)
