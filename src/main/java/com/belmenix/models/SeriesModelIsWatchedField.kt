/*
 * Untyped accessor pair for SeriesModel.is_watched, with each call casting the receiver to
 * SeriesModel.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.is_watched, used by the Realm schema.
internal object SeriesModelIsWatchedField : MutablePropertyReference1Impl(SeriesModel::class.java, "is_watched", "is_watched()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).is_watched
    }

    /**
     * The value must be a non-null Boolean; null or any other type fails the cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).is_watched = value as Boolean
    }
}
