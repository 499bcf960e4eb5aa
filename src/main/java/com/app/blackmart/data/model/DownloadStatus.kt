/*
 * States a download passes through; Downloading carries a progress value and Failed an error
 * message.
 */
package com.app.blackmart.data.model

sealed interface DownloadStatus {
    data object Queued : DownloadStatus
    data class Downloading(val progress: Int) : DownloadStatus
    data object WaitingForNetwork : DownloadStatus
    data object ReadyToInstall : DownloadStatus
    data object Cancelled : DownloadStatus
    data class Failed(val message: String) : DownloadStatus
}
