package com.belmenix.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

/**
 * A live channel stored in Realm. The server fields keep the get_live_streams key names, so Gson
 * fills them by name; the others are app-side.
 */
class EPGChannel : RealmObject, Serializable {
    var Id: String? = null
    var num: String? = null
    @PrimaryKey
    var name: String = ""
    var stream_type: String? = null
    var stream_id: String? = null
    var stream_icon: String? = null
    var added: String? = null
    var category_id: String? = null
    var category_name: String? = null
    var custom_sid: String? = null
    var tv_archive: String? = null
    var direct_source: String? = null
    var tv_archive_duration: String? = null
    var url: String = ""
    var cell: Int = 0
    var channelID: Int = 0
    var is_favorite: Boolean = false
    var is_locked: Boolean = false
    var is_recent: Boolean = false
    var recent_pos: Long = 0
    var selected: Boolean = false
}
