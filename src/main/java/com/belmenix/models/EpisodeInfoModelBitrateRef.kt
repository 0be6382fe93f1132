/*
 * Gives reflective read and write access to the bitrate field of an EpisodeInfoModel.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeInfoModelBitrateRef : MutablePropertyReference1Impl(
    EpisodeInfoModel::class, "bitrate","getBitrate()I"
) {
    override fun get(receiver: Any?): Any {
        return (receiver as EpisodeInfoModel).bitrate
    }

    /**
     * Any Number is accepted and narrowed with toInt, so 3.9 becomes 3; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeInfoModel).bitrate = (value as Number).toInt()
    }
}
