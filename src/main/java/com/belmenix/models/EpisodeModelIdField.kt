/*
 * Gets and sets EpisodeModel.id by property reference; a receiver that is not an EpisodeModel, or
 * a null or non-String value, makes the cast throw.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeModelIdField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "id", "getId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).id = value as String
    }

}
