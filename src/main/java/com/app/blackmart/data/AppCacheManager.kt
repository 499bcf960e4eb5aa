/*
 * Stores the app list, the category list and a save time as three files in the cache directory,
 * with both lists written as Gson JSON. Every save and load swallows errors. A failed write is
 * dropped, and a missing or unreadable file loads as an empty list or as a timestamp of 0.
 */
package com.app.blackmart.data

import android.content.Context
import com.app.blackmart.data.remote.AppInfoDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class AppCacheManager(private val context: Context) {

    private val gson = Gson()

    /**
     * These getters build a new File object on each access, so no file handle is kept between
     * calls.
     */
    private val appsFile get() = File(context.cacheDir, "apps_cache.json")
    private val categoriesFile get() = File(context.cacheDir, "categories_cache.json")
    private val timestampFile get() = File(context.cacheDir, "cache_timestamp.txt")

    fun saveApps(apps: List<AppInfoDto>) {
        runCatching { appsFile.writeText(gson.toJson(apps)) }
    }

    fun saveCategories(categories: List<String>) {
        runCatching { categoriesFile.writeText(gson.toJson(categories)) }
    }

    fun saveTimestamp() {
        runCatching { timestampFile.writeText(System.currentTimeMillis().toString()) }
    }

    fun loadApps(): List<AppInfoDto> = runCatching {
        // The anonymous TypeToken keeps the element type, so Gson builds AppInfoDto objects rather
        // than generic maps.
        gson.fromJson<List<AppInfoDto>>(
            appsFile.readText(),
            object : TypeToken<List<AppInfoDto>>() {}.type
        ) ?: emptyList()
    }.getOrElse { emptyList() }

    fun loadCategories(): List<String> = runCatching {
        gson.fromJson<List<String>>(
            categoriesFile.readText(),
            object : TypeToken<List<String>>() {}.type
        ) ?: emptyList()
    }.getOrElse { emptyList() }

    fun getLastUpdatedMs(): Long = runCatching {
        timestampFile.readText().toLong()
    }.getOrElse { 0L }

    /**
     * Checks only the apps file: a missing or empty file counts as no cache, and the contents are
     * not parsed.
     */
    fun hasCachedData(): Boolean =
        appsFile.exists() && appsFile.length() > 0
}
