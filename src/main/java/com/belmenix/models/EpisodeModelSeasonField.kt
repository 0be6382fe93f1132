/*
 * Property reference for the Int field EpisodeModel.season. set accepts any Number and converts it
 * with toInt, so 2.9 stores 2 and 4294967297L wraps to 1.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeModelSeasonField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "season", "getSeason()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).season

    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).season = (value as Number).toInt()
    }

}
