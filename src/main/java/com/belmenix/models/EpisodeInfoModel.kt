/*
 * Holds one episode's details as a Realm-storable, Serializable object whose fields Gson fills
 * from the JSON keys named in each annotation.
 */
package com.belmenix.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class EpisodeInfoModel : RealmObject, Serializable {

    @SerializedName("bitrate")
    var bitrate: Int = 0

    @SerializedName("duration")
    var duration: String? = null

    /**
     * Length in whole seconds, kept next to the text form in duration; 0 is the default.
     */
    @SerializedName("duration_secs")
    var duration_secs: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("rating")
    var rating: String? = null

    @SerializedName("releasedate")
    var releasedate: String? = null

    /**
     * These three strings default to empty rather than null, so reading them needs no null check.
     */
    @SerializedName("movie_image")
    var movie_image: String = ""

    @SerializedName("plot")
    var plot: String = ""

    @SerializedName("tmdb_id")
    var tmdb_id: String = ""
}
