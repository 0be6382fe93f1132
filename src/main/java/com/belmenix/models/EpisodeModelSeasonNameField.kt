/*
 * Reads and writes EpisodeModel.season_name as a property reference; set casts the value to a
 * non-null String, so null or any other type throws.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeModelSeasonNameField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "season_name", "getSeason_name()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).season_name

    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).season_name = value as String
    }

}
