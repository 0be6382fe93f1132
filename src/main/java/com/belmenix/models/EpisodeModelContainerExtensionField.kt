package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for EpisodeModel.container_extension. set accepts only a non-null String.
 */
internal object EpisodeModelContainerExtensionField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "container_extension", "getContainer_extension()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).container_extension

    /**
     * Any null or non-String value fails the cast here and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).container_extension = value as String
    }

}
