package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeInfoModelTmdbIdRef : MutablePropertyReference1Impl(
    EpisodeInfoModel::class, "tmdb_id","getTmdb_id()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as EpisodeInfoModel).tmdb_id
    }

    /**
     * Null or a value that is not a String throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeInfoModel).tmdb_id = value as String
    }
}
