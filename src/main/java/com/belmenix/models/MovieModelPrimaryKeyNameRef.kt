package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Reference to [MovieModel] member.
 */
private object MovieModelPrimaryKeyNameRef : MutablePropertyReference1Impl(
    MovieModel::class.java,
    "name",
    "getName()Ljava/lang/String;",
    0
) {
    /**
     * Same property name and descriptor as MovieModelNameRef, so both read and write MovieModel.name.
     */
    override fun get(receiver: Any?): Any? = (receiver as MovieModel).name
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).name = value as String
    }
}
