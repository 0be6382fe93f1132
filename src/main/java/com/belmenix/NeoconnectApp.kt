/*
 * Runs once at process start: forces night mode, then opens one Realm database holding the six
 * model classes and publishes it, the application instance and three category filter lists through
 * the companion object. The realm and instance properties are lateinit, so reading them before
 * onCreate has run throws. They are also read-only from outside this class. The filter lists start
 * empty and live for the whole process, shared by any code that replaces or changes them.
 */
package com.belmenix

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.belmenix.models.CategoryModel
import com.belmenix.models.EPGChannel
import com.belmenix.models.EpisodeInfoModel
import com.belmenix.models.EpisodeModel
import com.belmenix.models.MovieModel
import com.belmenix.models.SeriesModel
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration

class NeoconnectApp : Application() {

    companion object {
        lateinit var realm: Realm
            private set
        @JvmStatic
        lateinit var instance: NeoconnectApp
            private set

        @JvmStatic
        var live_categories_filter: MutableList<CategoryModel> = mutableListOf()
        @JvmStatic
        var vod_categories_filter: MutableList<CategoryModel> = mutableListOf()
        @JvmStatic
        var series_categories_filter: MutableList<CategoryModel> = mutableListOf()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        // Only the six listed classes can be stored in this database, under the given file name
        // and schema version.
        val config = RealmConfiguration.Builder(
            setOf(
                MovieModel::class,
                SeriesModel::class,
                EpisodeModel::class,
                EPGChannel::class,
                CategoryModel::class,
                EpisodeInfoModel::class,
            )
        )
            .name("MasterX.realm")
            .schemaVersion(3)
            .build()
        realm = Realm.open(config)
    }
}
