/*
 * Round-trips the catalogue, the category list and the save time through AppCacheManager's files.
 * It also checks that absent or unparsable files read back as empty lists, a zero time and no
 * cached data.
 */
package com.app.blackmart.data

import com.app.blackmart.data.remote.AppInfoDto
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppCacheManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val cache = AppCacheManager(context)

    @Test
    fun savedCatalogueIsReadBack() {
        val apps = listOf(AppInfoDto("org.example.notes", 42), AppInfoDto("org.example.maps", 7))
        val before = System.currentTimeMillis()
        cache.saveApps(apps)
        cache.saveCategories(listOf("Tools", "Games"))
        cache.saveTimestamp()

        // A fresh instance reads the apps, so the list must come from what saveApps stored.
        assertEquals(apps, AppCacheManager(context).loadApps())
        assertEquals(listOf("Tools", "Games"), cache.loadCategories())
        // The stored time must lie between the clock readings taken before and after saving.
        assertTrue(cache.getLastUpdatedMs() in before..System.currentTimeMillis())
        assertTrue(cache.hasCachedData())
    }

    @Test
    fun missingOrBrokenFilesLoadAsEmpty() {
        assertEquals(emptyList<AppInfoDto>(), cache.loadApps())
        assertEquals(emptyList<String>(), cache.loadCategories())
        assertEquals(0L, cache.getLastUpdatedMs())
        assertFalse(cache.hasCachedData())

        // Garbage in the apps file must also load as an empty list.
        File(context.cacheDir, "apps_cache.json").writeText("not json")
        assertEquals(emptyList<AppInfoDto>(), cache.loadApps())
    }
}
