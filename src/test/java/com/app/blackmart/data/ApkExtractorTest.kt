/*
 * Tests ApkExtractor under Robolectric. It should copy an installed package's APK into the cache's
 * extracted_apks folder, under a name built from the label and the package name, and expose it
 * through the app's FileProvider. shareApk should then open a chooser that wraps an ACTION_SEND of
 * that file, while a missing package yields neither.
 */
package com.app.blackmart.data

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApkExtractorTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Arbitrary bytes written as every fake APK, so each copy can be compared byte for byte.
     */
    private val apkBytes = byteArrayOf(0x50, 0x4b, 3, 4, 42)

    @Before
    fun installNotes() = install("org.example.notes", "Example Notes")

    /**
     * Writes a fake APK and registers a package with the shadow PackageManager whose
     * publicSourceDir points at it and whose label is fixed, so the exported file names are
     * predictable.
     */
    private fun install(name: String, label: String) {
        val apk = File(context.filesDir, "$name.apk").apply { writeBytes(apkBytes) }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply {
                packageName = name
                publicSourceDir = apk.path
                nonLocalizedLabel = label
            }
        })
    }

    // One test: FileProvider keeps the cache folder of the first test that uses it, and each
    // Robolectric test has a cache folder of its own.
    @Test
    fun apkIsCopiedAndSharedThroughTheFileProvider() {
        val uri = ApkExtractor.extractAndShare("org.example.notes", context)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.app.blackmart.fileprovider", uri.authority)
        // As both expected names show, the space in Example Notes and the slash in ../Tools each
        // become an underscore, followed by another underscore and the package name.
        val copy = File(context.cacheDir, "extracted_apks/Example_Notes_org.example.notes.apk")
        assertArrayEquals(apkBytes, copy.readBytes())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ApkExtractor.shareApk("org.example.notes", activity)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/vnd.android.package-archive", send.type)
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // The flag must be set so the chosen app may read the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // Path characters in a label stay inside the export folder.
        install("org.example.tools", "../Tools")
        assertEquals(uri.authority, ApkExtractor.extractAndShare("org.example.tools", context)?.authority)
        val toolsCopy = File(context.cacheDir, "extracted_apks/.._Tools_org.example.tools.apk")
        assertArrayEquals(apkBytes, toolsCopy.readBytes())
    }

    @Test
    fun missingPackageGivesNoUriAndNoChooser() {
        // An uninstalled package returns null and starts no activity.
        assertNull(ApkExtractor.extractAndShare("org.example.missing", context))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ApkExtractor.shareApk("org.example.missing", activity)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
