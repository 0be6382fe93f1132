/*
 * Untyped accessor pair for SeriesModel.is_favorite, with each call casting the receiver to
 * SeriesModel.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.is_favorite, used by the Realm schema.
internal object SeriesModelIsFavoriteField : MutablePropertyReference1Impl(SeriesModel::class.java, "is_favorite", "is_favorite()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).is_favorite
    }

    /**
     * The value must be a non-null Boolean; null or any other type fails the cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).is_favorite = value as Boolean
    }
}
