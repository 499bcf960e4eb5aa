package com.app.blackmart.ui.screens.detail

/**
 * What the detail screen shows of an app's download.
 */
sealed interface DownloadState {
    data object Idle : DownloadState
    data class Downloading(val progress: Int) : DownloadState
    data object WaitingForNetwork : DownloadState
    data object ReadyToInstall : DownloadState
    data class Failed(val message: String) : DownloadState
}
