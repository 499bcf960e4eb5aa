/*
 * Holds one download's current state as a DownloadStatus.
 */
package com.app.blackmart.data.model

data class DownloadEntry(val status: DownloadStatus)
