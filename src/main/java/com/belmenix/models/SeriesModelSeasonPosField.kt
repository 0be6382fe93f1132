/*
 * Untyped accessor pair for SeriesModel.season_pos, with each call casting the receiver to
 * SeriesModel.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.season_pos, used by the Realm schema.
internal object SeriesModelSeasonPosField : MutablePropertyReference1Impl(SeriesModel::class.java, "season_pos", "getSeason_pos()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).season_pos
    }

    /**
     * Any Number is accepted and narrowed with toInt, so a Long 5 stores 5 and a Double 1.7 stores
     * 1.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).season_pos = (value as Number).toInt()
    }
}
