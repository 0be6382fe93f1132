/*
 * name is the Realm primary key but nullable here, unlike MovieModel. Most fields default to null
 * rather than an empty string. Gson fills fields by field name, apart from the two SerializedName
 * renames.
 */
package com.belmenix.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

/**
 * A series stored in Realm, filled by Gson from get_series.
 */
class SeriesModel : RealmObject, Serializable {
    var num: Int = 0
    @PrimaryKey
    var name: String? = null
    var series_id: String? = null
    /**
     * The JSON key cover is stored under stream_icon.
     */
    @SerializedName("cover")
    var stream_icon: String? = null
    var plot: String? = null
    var cast: String? = null
    var director: String? = null
    var genre: String? = null
    var releaseDate: String? = null
    var last_modified: String? = null
    var rating: String? = null
    /**
     * rating_5based is a Float that defaults to 0 when the key is absent.
     */
    var rating_5based: Float = 0f
    var category_id: String? = null
    var category_name: String? = null
    /**
     * The JSON key youtube_trailer is stored as youtube.
     */
    @SerializedName("youtube_trailer")
    var youtube: String? = null
    var tmdb: String? = null
    var url: String? = null
    var season_pos: Int = 0
    var episode_pos: Int = 0
    var is_favorite: Boolean = false
    var is_recent: Boolean = false
    var is_watched: Boolean = false
}
