package com.app.blackmart.ui.screens.home

import com.app.blackmart.data.model.AppInfo

// Marks apps found in the installed map and flags those whose installed version code is older.
private fun List<AppInfo>.enrich(installed: Map<String, Long>): List<AppInfo> = map { app ->
    val installedVersion = installed[app.packageName]
    // A missing package gives isInstalled and hasUpdate both false. A versionCode of zero or less
    // never flags an update. For example, installed 41 against store 42 flags an update.
    app.copy(
        isInstalled = installedVersion != null,
        hasUpdate = installedVersion != null && app.versionCode > 0 && installedVersion < app.versionCode
    )
}
