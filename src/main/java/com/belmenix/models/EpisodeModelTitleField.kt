package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for EpisodeModel.title. set accepts only a non-null String.
 */
internal object EpisodeModelTitleField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "title", "getTitle()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).title

    /**
     * A null or non-String value fails the cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).title = value as String
    }

}
