/*
 * Exposes MovieModel.name as a mutable property reference; get and set cast the receiver to
 * MovieModel and the value to String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelNameRef : MutablePropertyReference1Impl(MovieModel::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).name
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).name = value as String
    }
}
