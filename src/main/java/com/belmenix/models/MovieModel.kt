/*
 * Fields without SerializedName take their JSON key from the field name, so renaming one stops
 * Gson from filling it. name is the Realm primary key, so each title must be unique in the realm.
 */
package com.belmenix.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

/**
 * A movie stored in Realm, filled by Gson from get_vod_streams.
 */
class MovieModel : RealmObject, Serializable {
    var num: Int = 0
    @PrimaryKey
    var name: String = ""
    var stream_id: String = ""
    var stream_icon: String = ""
    var rating: String = ""
    var added: String = ""
    var category_id: String = ""
    var category_name: String = ""
    var tmdb_id: String = ""
    /**
     * The JSON key container_extension is stored here as extension.
     */
    @SerializedName("container_extension")
    var extension: String = ""
    var url: String = ""
    var pro: Int = 0
    var time: Long = 0
    var is_favorite: Boolean = false
    var is_locked: Boolean = false
    var is_recent: Boolean = false
}
