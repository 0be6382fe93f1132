/*
 * Property reference for EpisodeModel.series_name. get returns the current String, and set throws
 * unless the value is a non-null String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeModelSeriesNameField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "series_name", "getSeries_name()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).series_name

    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).series_name = value as String
    }

}
