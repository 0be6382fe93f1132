/*
 * A second property reference to EpisodeModel.id, with the same name, signature, get and set as
 * EpisodeModelIdField; set throws for null or non-String values.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeModelPrimaryKeyField : MutablePropertyReference1Impl(
    EpisodeModel::class.java, "id", "getId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as EpisodeModel).id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).id = value as String
    }
}
