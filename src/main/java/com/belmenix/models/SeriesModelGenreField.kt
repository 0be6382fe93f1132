/*
 * Binds SeriesModel.genre to untyped get and set calls; the receiver must be a SeriesModel, and
 * the setter takes a String or null.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.genre, used by the Realm schema.
internal object SeriesModelGenreField : MutablePropertyReference1Impl(SeriesModel::class.java, "genre", "getGenre()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).genre
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).genre = value as String?
    }
}
