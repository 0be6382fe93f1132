/*
 * Keeps per-profile viewing state in SharedPreferences: the last movie, the last episode, and a
 * map of watched episodes for each series. Each entry is stored as a JSON string. A master
 * preferences file holds the active profile id, and prefs() resolves that id to a separate
 * preferences file on every call. setCurrentProfile must therefore run before any save or read
 * that should go to that profile; until it does, everything goes to the "default" file.
 */
package com.belmenix.data.watch

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gestiona el último contenido visto por el usuario y también marca
 * episodios de series como "vistos" (indicador de check).
 *
 * Los datos se guardan **por cuenta** (perfil) usando acceso del servidor + usuario.
 */
object WatchHistoryManager {

    /**
     * The master file holds only the pointer to the active profile, so clearAll never removes it.
     */
    private const val PREFS_MASTER = "watch_history_master"
    private const val KEY_CURRENT_PROFILE = "current_profile"

    /**
     * The actual file name is this prefix plus "_" plus the profile id, for example
     * "watch_history_prefs_default".
     */
    private const val PREFS_NAME = "watch_history_prefs"
    private const val KEY_LAST_MOVIE = "last_movie"
    private const val KEY_LAST_EPISODE = "last_episode"
    private const val KEY_WATCHED_EPISODES = "watched_episodes"

    // --- Perfil actual ---

    fun setCurrentProfile(context: Context, profileId: String) {
        val master = context.getSharedPreferences(PREFS_MASTER, Context.MODE_PRIVATE)
        master.edit().putString(KEY_CURRENT_PROFILE, profileId).apply()
    }

    /**
     * Input is trimmed and lowercased, so " User " and "user" give the same id; the "s|u" string
     * is reduced with String.hashCode, so the result may be negative (e.g. "-1234") and two
     * different pairs can share an id.
     */
    fun buildProfileId(serverUrl: String, username: String): String {
        val s = serverUrl.trim().lowercase()
        val u = username.trim().lowercase()
        return (s + "|" + u).hashCode().toString()
    }

    /**
     * Re-reads the profile pointer on each call, so a setCurrentProfile call redirects all later
     * reads and writes without any other reset.
     */
    private fun prefs(context: Context): SharedPreferences {
        val master = context.getSharedPreferences(PREFS_MASTER, Context.MODE_PRIVATE)
        val profile = master.getString(KEY_CURRENT_PROFILE, "default") ?: "default"
        val name = "${PREFS_NAME}_$profile"
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * getLastMovie only builds this from stored JSON when id is non-zero and title and url are not
     * blank.
     */
    data class LastMovie(
        val id: Int,
        val title: String,
        val posterUrl: String?,
        val url: String
    )

    /**
     * getLastEpisode only returns this when season and episode number are both positive, besides a
     * non-zero series id and non-blank title and url.
     */
    data class LastEpisode(
        val seriesId: Int,
        val seriesTitle: String,
        val seriesPosterUrl: String?,
        val season: Int,
        val episodeNumber: Int,
        val episodeTitle: String,
        val url: String
    )

    // --- ÚLTIMA PELÍCULA ---

    fun saveLastMovie(
        context: Context,
        movieId: Int,
        title: String,
        posterUrl: String?,
        url: String
    ) {
        val json = JSONObject()
        json.put("id", movieId)
        json.put("title", title)
        /**
         * With org.json, putting a null value leaves the key out, and the reader's null fallback
         * then brings it back as null.
         */
        json.put("posterUrl", posterUrl)
        json.put("url", url)

        prefs(context).edit()
            .putString(KEY_LAST_MOVIE, json.toString())
            .apply()
    }

    fun getLastMovie(context: Context): LastMovie? {
        // If nothing is saved, the method returns null; malformed JSON or a record that fails the
        // validity check also ends as null.
        val str = prefs(context).getString(KEY_LAST_MOVIE, null) ?: return null
        return try {
            val json = JSONObject(str)
            LastMovie(
                id = json.optInt("id", 0),
                title = json.optString("title", ""),
                posterUrl = json.optString("posterUrl", null),
                url = json.optString("url", "")
            ).takeIf { it.id != 0 && it.title.isNotBlank() && it.url.isNotBlank() }
        } catch (_: Exception) {
            null
        }
    }

    // --- ÚLTIMO CAPÍTULO ---

    fun saveLastEpisode(
        context: Context,
        seriesId: Int,
        seriesTitle: String,
        seriesPosterUrl: String?,
        season: Int,
        episodeNumber: Int,
        episodeTitle: String,
        url: String
    ) {
        val json = JSONObject()
        json.put("seriesId", seriesId)
        json.put("seriesTitle", seriesTitle)
        json.put("seriesPosterUrl", seriesPosterUrl)
        json.put("season", season)
        json.put("episodeNumber", episodeNumber)
        json.put("episodeTitle", episodeTitle)
        json.put("url", url)

        prefs(context).edit()
            .putString(KEY_LAST_EPISODE, json.toString())
            .apply()
    }

    fun getLastEpisode(context: Context): LastEpisode? {
        val str = prefs(context).getString(KEY_LAST_EPISODE, null) ?: return null
        return try {
            val json = JSONObject(str)
            LastEpisode(
                seriesId = json.optInt("seriesId", 0),
                seriesTitle = json.optString("seriesTitle", ""),
                seriesPosterUrl = json.optString("seriesPosterUrl", null),
                season = json.optInt("season", 0),
                episodeNumber = json.optInt("episodeNumber", 0),
                episodeTitle = json.optString("episodeTitle", ""),
                url = json.optString("url", "")
            ).takeIf {
                // Episode title is not checked, so an empty title still yields a valid
                // LastEpisode.
                it.seriesId != 0 &&
                        it.seriesTitle.isNotBlank() &&
                        it.season > 0 &&
                        it.episodeNumber > 0 &&
                        it.url.isNotBlank()
            }
        } catch (_: Exception) {
            null
        }
    }

    // --- EPISODIOS VISTOS (indicador de check) ---

    /**
     * Marca un episodio como visto añadiendo el par season:episode.
     */
    fun markEpisodeWatched(
        context: Context,
        seriesId: Int,
        season: Int,
        episodeNumber: Int
    ) {
        // Whole-map read-modify-write: the entire watched map is parsed, changed and written back
        // as one string under one key.
        val p = prefs(context)

        // Leemos todo el map actual de seriesId -> [season:episode]
        val all = getAllWatchedEpisodes(context).toMutableMap()
        val key = seriesId.toString()
        // A series seen for the first time gets a new empty list inside the copied map, so the
        // write below includes it.
        val list = all.getOrPut(key) { mutableListOf() }

        // Example: season 2, episode 5 of series 42 gives "2:5", stored as {"42":["2:5"]}; marking
        // it again leaves the list unchanged.
        val marker = "$season:$episodeNumber"
        if (!list.contains(marker)) {
            list.add(marker)
        }

        val json = JSONObject()
        for ((sid, eps) in all) {
            json.put(sid, JSONArray(eps))
        }

        // If the stored map could not be parsed, the map read above was empty, so this write
        // replaces it with only the new entry.
        p.edit()
            .putString(KEY_WATCHED_EPISODES, json.toString())
            .apply()
    }

    /**
     * Devuelve el conjunto de episodios marcados como vistos para una serie.
     * Formato: "season:episodeNumber"
     */
    fun getWatchedEpisodes(
        context: Context,
        seriesId: Int
    ): Set<String> {
        val str = prefs(context).getString(KEY_WATCHED_EPISODES, null) ?: return emptySet()

        return try {
            val root = JSONObject(str)
            // A series with no entry, or whose value is not an array, gives an empty set rather
            // than an error.
            val arr = root.optJSONArray(seriesId.toString()) ?: return emptySet()
            val result = mutableSetOf<String>()
            for (i in 0 until arr.length()) {
                result.add(arr.getString(i))
            }
            result
        } catch (_: Exception) {
            emptySet()
        }
    }

    private fun getAllWatchedEpisodes(
        context: Context
    ): Map<String, MutableList<String>> {
        val str = prefs(context).getString(KEY_WATCHED_EPISODES, null) ?: return mutableMapOf()
        return try {
            val root = JSONObject(str)
            val result = mutableMapOf<String, MutableList<String>>()
            val keys = root.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // A value that is not an array becomes an empty list, which is written back as []
                // on the next mark.
                val arr = root.optJSONArray(key) ?: JSONArray()
                val list = mutableListOf<String>()
                for (i in 0 until arr.length()) {
                    list.add(arr.getString(i))
                }
                result[key] = list
            }
            result
        } catch (_: Exception) {
            mutableMapOf()
        }
    }

    fun clearAll(context: Context) {
        // Clears only the current profile's file, so other profiles' history and the profile
        // pointer stay.
        prefs(context).edit().clear().apply()
    }
}
