package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for EpisodeModel.container_extension. set accepts a String or null, as the model declares.
 */
internal object EpisodeModelContainerExtensionField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "container_extension", "getContainer_extension()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).container_extension

    /**
     * A non-String value fails the cast here and throws; null clears the field.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).container_extension = value as String?
    }

}
