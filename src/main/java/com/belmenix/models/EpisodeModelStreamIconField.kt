/*
 * Reads and writes EpisodeModel.stream_icon by property reference; set casts to a non-null String,
 * so passing null or another type throws.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeModelStreamIconField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "stream_icon", "getStream_icon()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).stream_icon

    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).stream_icon = value as String
    }

}
