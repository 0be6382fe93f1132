/*
 * Exposes MovieModel.extension as a mutable property reference; get reads it from a receiver cast
 * to MovieModel, and set stores a value cast to String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelExtensionRef : MutablePropertyReference1Impl(MovieModel::class.java, "extension", "getExtension()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).extension
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).extension = value as String
    }
}
