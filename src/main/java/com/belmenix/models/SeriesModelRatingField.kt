/*
 * Untyped get and set for SeriesModel.rating, which is held as a String rather than a number; the
 * setter stores a nullable String, and the receiver must be a SeriesModel.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.rating, used by the Realm schema.
internal object SeriesModelRatingField : MutablePropertyReference1Impl(SeriesModel::class.java, "rating", "getRating()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).rating
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).rating = value as String?
    }
}
