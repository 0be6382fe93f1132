package com.belmenix.helper

import com.belmenix.NeoconnectApp
import com.belmenix.models.CategoryModel
import com.belmenix.models.EPGChannel
import com.belmenix.models.EpisodeModel
import com.belmenix.models.MovieModel
import com.belmenix.models.SeriesModel
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query

/**
 * Singleton data-access layer over the app's shared Realm; every read and write of channels,
 * movies, series and episodes goes through the one Realm taken from NeoconnectApp.
 */
class RealmController private constructor() {

    private val realm: Realm = NeoconnectApp.realm

    companion object {
        private var instance: RealmController? = null

        /**
         * Builds the controller on the first call and returns that same instance on every later
         * call, so NeoconnectApp.realm must already be set before the first call.
         */
        @JvmStatic
        fun with(): RealmController {
            if (instance == null) {
                instance = RealmController()
            }
            return instance!!
        }
    }

    // --- EKLEME FONKSİYONLARI ---

    fun saveLiveChannels(channels: List<EPGChannel>) {
        // The whole list is written in one blocking transaction, and UpdatePolicy.ALL overwrites
        // any stored object with the same primary key instead of failing on duplicates.
        realm.writeBlocking {
            for (channel in channels) {
                copyToRealm(channel, UpdatePolicy.ALL)
            }
        }
    }

    fun saveMovies(movies: List<MovieModel>) {
        realm.writeBlocking {
            for (movie in movies) {
                copyToRealm(movie, UpdatePolicy.ALL)
            }
        }
    }

    fun saveSeries(series: List<SeriesModel>) {
        realm.writeBlocking {
            for (serie in series) {
                copyToRealm(serie, UpdatePolicy.ALL)
            }
        }
    }

    // --- OKUMA FONKSİYONLARI (XTREAM ID VE M3U İSİMLERİ DESTEKLİ) ---

    fun getLiveChannelsByCategory(categoryModel: CategoryModel, search: String?, isM3u: Boolean): List<EPGChannel> {
        // The filter is built piece by piece with positional arguments, so each placeholder index
        // must equal the argument's position in args.
        val query = StringBuilder()
        val args = mutableListOf<Any?>()

        // Both ids are compared ignoring case. "fav_id" filters on the favorite flag, "all_id"
        // adds no category clause, and any other id filters by category.
        if (categoryModel.id.equals("fav_id", true)) {
            query.append("is_favorite == $0")
            args.add(true)
        } else if (!categoryModel.id.equals("all_id", true)) {
            // M3U categories are matched by their cleaned name, Xtream categories by their id.
            if(isM3u) {
                query.append("category_name == $0")
                args.add(categoryModel.getCleanedName())
            } else {
                query.append("category_id == $0")
                args.add(categoryModel.id)
            }
        }

        if (!search.isNullOrEmpty()) {
            if (query.isNotEmpty()) query.append(" AND ")
            // The placeholder number is the count of arguments so far. With only a search it
            // becomes $0, and after a category clause it becomes $1. CONTAINS[c] matches the name
            // ignoring case.
            query.append("name CONTAINS[c] $${args.size}")
            args.add(search)
        }

        // When there is no category or search filter, the query string would be empty, so all
        // channels are returned instead.
        return if (query.isEmpty()) {
            realm.query<EPGChannel>().find()
        } else {
            realm.query<EPGChannel>(query.toString(), *args.toTypedArray()).find()
        }
    }

    /**
     * Same filter building as getLiveChannelsByCategory, applied to movies. Keep the two in step
     * when either changes.
     */
    fun getMovieModelsByCategory(categoryModel: CategoryModel, search: String?, isM3u: Boolean): List<MovieModel> {
        val query = StringBuilder()
        val args = mutableListOf<Any?>()

        if (categoryModel.id.equals("fav_id", true)) {
            query.append("is_favorite == $0")
            args.add(true)
        } else if (!categoryModel.id.equals("all_id", true)) {
            if(isM3u) {
                query.append("category_name == $0")
                args.add(categoryModel.getCleanedName())
            } else {
                query.append("category_id == $0")
                args.add(categoryModel.id)
            }
        }

        if (!search.isNullOrEmpty()) {
            if (query.isNotEmpty()) query.append(" AND ")
            query.append("name CONTAINS[c] $${args.size}")
            args.add(search)
        }

        return if (query.isEmpty()) {
            realm.query<MovieModel>().find()
        } else {
            realm.query<MovieModel>(query.toString(), *args.toTypedArray()).find()
        }
    }

    // --- YARDIMCI SORGULAR ---

    fun getAllChannels(): List<EPGChannel> {
        return realm.query<EPGChannel>().find()
    }

    /**
     * Only the first channel with this exact name is updated, and nothing happens when none
     * matches.
     */
    fun addToRecentChannels(name: String) {
        realm.writeBlocking {
            val channel = query<EPGChannel>("name == $0", name).first().find()
            if (channel != null) {
                channel.is_recent = true
                // The recent position is a Unix time in seconds, so later calls get larger values.
                channel.recent_pos = System.currentTimeMillis() / 1000
            }
        }
    }

    fun setMovieFavorite(name: String, isFavorite: Boolean) {
        realm.writeBlocking {
            // The safe call skips the update when no movie has this name.
            query<MovieModel>("name == $0", name).first().find()?.is_favorite = isFavorite
        }
    }

    fun getMovieByName(name: String): MovieModel? {
        return realm.query<MovieModel>("name == $0", name).first().find()
    }

    fun getSeriesByName(name: String): SeriesModel? {
        return realm.query<SeriesModel>("name == $0", name).first().find()
    }

    /**
     * Both the series name and the season name must match exactly.
     */
    fun getEpisodesBySeason(seriesName: String, seasonName: String): List<EpisodeModel> {
        return realm.query<EpisodeModel>(
            "series_name == $0 AND season_name == $1",
            seriesName,
            seasonName
        ).find()
    }

}
