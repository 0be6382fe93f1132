/*
 * Gives reflective read and write access to an EpisodeInfoModel's nullable rating string.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeInfoModelRatingRef : MutablePropertyReference1Impl(
    EpisodeInfoModel::class, "rating","getRating()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as EpisodeInfoModel).rating
    }

    /**
     * Null passes the nullable cast; other non-String values throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeInfoModel).rating = value as String?
    }
}
