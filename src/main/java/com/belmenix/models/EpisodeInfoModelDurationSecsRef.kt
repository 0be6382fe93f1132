/*
 * Gives reflective read and write access to an EpisodeInfoModel's duration_secs integer.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeInfoModelDurationSecsRef : MutablePropertyReference1Impl(
    EpisodeInfoModel::class, "duration_secs","getDuration_secs()I"
) {
    override fun get(receiver: Any?): Any {
        return (receiver as EpisodeInfoModel).duration_secs
    }

    /**
     * Any Number is narrowed with toInt, so 125.8 stores 125; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeInfoModel).duration_secs = (value as Number).toInt()
    }
}
