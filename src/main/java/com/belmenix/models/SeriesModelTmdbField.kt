/*
 * Binds SeriesModel.tmdb to untyped get and set calls; the receiver must be a SeriesModel, and the
 * setter takes a String or null.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.tmdb, used by the Realm schema.
internal object SeriesModelTmdbField : MutablePropertyReference1Impl(SeriesModel::class.java, "tmdb", "getTmdb()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).tmdb
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).tmdb = value as String?
    }
}
