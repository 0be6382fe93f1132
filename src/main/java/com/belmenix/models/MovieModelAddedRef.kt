/*
 * Exposes MovieModel.added as a mutable property reference; get and set cast the receiver to
 * MovieModel and the new value to String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Visible only in this file; a receiver that is not a MovieModel, or a value that is not a String,
 * makes the cast throw.
 */
private object MovieModelAddedRef : MutablePropertyReference1Impl(MovieModel::class.java, "added", "getAdded()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).added
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).added = value as String
    }
}
