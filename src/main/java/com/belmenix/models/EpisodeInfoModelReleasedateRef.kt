/*
 * Gives reflective read and write access to an EpisodeInfoModel's nullable releasedate string.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeInfoModelReleasedateRef : MutablePropertyReference1Impl(
    EpisodeInfoModel::class, "releasedate","getReleasedate()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as EpisodeInfoModel).releasedate
    }

    /**
     * The value is stored unparsed; null is allowed and non-String values throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeInfoModel).releasedate = value as String?
    }
}
