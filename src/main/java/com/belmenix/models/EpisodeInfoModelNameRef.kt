/*
 * Gives reflective read and write access to an EpisodeInfoModel's nullable name.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeInfoModelNameRef : MutablePropertyReference1Impl(
    EpisodeInfoModel::class, "name","getName()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as EpisodeInfoModel).name
    }

    /**
     * Null is stored as is; a non-String value throws on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeInfoModel).name = value as String?
    }
}
