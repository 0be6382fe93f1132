/*
 * Exposes MovieModel.rating as a mutable property reference; get and set cast the receiver to
 * MovieModel and the value to String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelRatingRef : MutablePropertyReference1Impl(MovieModel::class.java, "rating", "getRating()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).rating
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).rating = value as String
    }
}
