/*
 * Untyped accessor pair for SeriesModel.episode_pos, with each call casting the receiver to
 * SeriesModel.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.episode_pos, used by the Realm schema.
internal object SeriesModelEpisodePosField : MutablePropertyReference1Impl(SeriesModel::class.java, "episode_pos", "getEpisode_pos()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).episode_pos
    }

    /**
     * Any Number is accepted and narrowed with toInt, so a Double 2.9 stores 2.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).episode_pos = (value as Number).toInt()
    }
}
