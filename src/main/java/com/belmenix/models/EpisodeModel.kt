/*
 * Holds one episode's data as Gson reads it from JSON and as Realm stores it, and it can also be
 * written with Java serialization.
 */
package com.belmenix.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

class EpisodeModel : RealmObject, Serializable {
    var category_name: String = ""
    @SerializedName("container_extension")
    var container_extension: String? = null

    var series_name: String = ""
    /**
     * The id is the Realm primary key, so stored episodes need distinct ids.
     */
    @PrimaryKey
    @SerializedName("id")
    var id: String = ""
    var season_name: String = ""
    @SerializedName("title")
    var title: String? = null
    @SerializedName("season")
    var season: Int = 0
    var episode_num: String = ""
    var url: String = ""
    var info: EpisodeInfoModel? = null
    var stream_icon: String = ""

}
