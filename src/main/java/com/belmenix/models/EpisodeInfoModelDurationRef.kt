/*
 * Gives reflective read and write access to an EpisodeInfoModel's nullable duration text.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeInfoModelDurationRef : MutablePropertyReference1Impl(
    EpisodeInfoModel::class, "duration","getDuration()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as EpisodeInfoModel).duration
    }

    /**
     * The nullable cast lets null through; any non-String value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeInfoModel).duration = value as String?
    }
}
