package com.app.blackmart.ui.screens.search

import com.app.blackmart.data.model.AppInfo

// Marks apps found in the installed map and flags those whose installed version code is older.
private fun List<AppInfo>.enrich(installed: Map<String, Long>): List<AppInfo> = map { app ->
    val installedVersion = installed[app.packageName]
    // A package absent from the map is never marked installed or updatable. A store versionCode of
    // zero or less never counts as newer than the installed one.
    app.copy(
        isInstalled = installedVersion != null,
        hasUpdate = installedVersion != null && app.versionCode > 0 && installedVersion < app.versionCode
    )
}
