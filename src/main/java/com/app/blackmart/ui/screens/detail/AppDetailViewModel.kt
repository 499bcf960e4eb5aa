/*
 * Maps a stored download entry, or the absence of one, onto the detail screen's download state.
 */
package com.app.blackmart.ui.screens.detail

import com.app.blackmart.data.model.DownloadEntry
import com.app.blackmart.data.model.DownloadStatus

private fun DownloadEntry?.toDownloadState(): DownloadState = when (val status = this?.status) {
    // A missing entry and a cancelled download both show as idle, while a queued download shows as
    // downloading at 0.
    null, DownloadStatus.Cancelled -> DownloadState.Idle
    DownloadStatus.Queued -> DownloadState.Downloading(0)
    is DownloadStatus.Downloading -> DownloadState.Downloading(status.progress)
    DownloadStatus.WaitingForNetwork -> DownloadState.WaitingForNetwork
    DownloadStatus.ReadyToInstall -> DownloadState.ReadyToInstall
    is DownloadStatus.Failed -> DownloadState.Failed(status.message)
}
