/*
 * Detail screen state; it starts as loading, with no app, no error and no extraction or refresh
 * running.
 */
package com.app.blackmart.ui.screens.detail

import com.app.blackmart.data.model.AppInfo

private data class AppState(
    val app: AppInfo? = null,
    val relatedApps: List<AppInfo> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val isExtracting: Boolean = false,
    val isRefreshing: Boolean = false,
)
