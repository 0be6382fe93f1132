/*
 * Exposes MovieModel.stream_id as a mutable property reference; get reads it from a receiver cast
 * to MovieModel, and set stores a value cast to String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelStreamIdRef : MutablePropertyReference1Impl(MovieModel::class.java, "stream_id", "getStream_id()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).stream_id
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).stream_id = value as String
    }
}
