/*
 * Exposes MovieModel.tmdb_id as a mutable property reference; get and set cast the receiver to
 * MovieModel and the value to String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelTmdbIdRef : MutablePropertyReference1Impl(MovieModel::class.java, "tmdb_id", "getTmdb_id()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).tmdb_id
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).tmdb_id = value as String
    }
}
