/*
 * Pairs a version label with its list of change lines.
 */
package com.app.blackmart.ui.screens.settings

data class VersionChangelog(val version: String, val changes: List<String>)
