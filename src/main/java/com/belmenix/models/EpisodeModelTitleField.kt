package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for EpisodeModel.title. set accepts a String or null, as the model declares.
 */
internal object EpisodeModelTitleField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "title", "getTitle()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).title

    /**
     * A non-String value fails the cast and throws; null clears the field.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).title = value as String?
    }

}
