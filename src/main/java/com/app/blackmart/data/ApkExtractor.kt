/*
 * Copies an installed app's APK from its public source path into a cache subfolder and returns a
 * FileProvider content URI for that copy. shareApk puts that URI in a send intent shown through a
 * chooser. When extraction fails, the error is logged, null is returned and shareApk silently
 * returns.
 */
package com.app.blackmart.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object ApkExtractor {

    fun extractAndShare(packageName: String, context: Context): Uri? {
        return try {
            val pm = context.packageManager
            // Throws for a package that isn't installed; the catch below turns that into a null
            // result.
            val appInfo = pm.getApplicationInfo(packageName, 0)
            val apkFile = File(appInfo.publicSourceDir)

            val exportDir = File(context.cacheDir, "extracted_apks")
            if (!exportDir.exists()) exportDir.mkdirs()

            // Spaces and path separators are replaced, so the copy stays in the export folder.
            val safeName = pm.getApplicationLabel(appInfo).toString()
                .replace(Regex("[ /\\\\]"), "_")
            // The package name keeps apps with the same label apart; extracting the same app again
            // overwrites its earlier copy.
            val destFile = File(exportDir, "${safeName}_$packageName.apk")

            FileInputStream(apkFile).use { input ->
                FileOutputStream(destFile).use { output -> input.copyTo(output) }
            }

            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                destFile
            )
        } catch (e: Exception) {
            Log.w("ApkExtractor", "Failed to extract APK for $packageName", e)
            null
        }
    }

    fun shareApk(packageName: String, context: Context) {
        val uri = extractAndShare(packageName, context) ?: return
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/vnd.android.package-archive"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets whichever app is chosen read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(shareIntent, "Share APK via"))
    }
}
