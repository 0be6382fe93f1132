/*
 * Exposes MovieModel.stream_icon as a mutable property reference; get reads it from a receiver
 * cast to MovieModel, and set stores a value cast to String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelStreamIconRef : MutablePropertyReference1Impl(MovieModel::class.java, "stream_icon", "getStream_icon()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).stream_icon
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).stream_icon = value as String
    }
}
