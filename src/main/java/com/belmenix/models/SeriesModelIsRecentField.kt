/*
 * Untyped accessor pair for SeriesModel.is_recent, with each call casting the receiver to
 * SeriesModel.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.is_recent, used by the Realm schema.
internal object SeriesModelIsRecentField : MutablePropertyReference1Impl(SeriesModel::class.java, "is_recent", "is_recent()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).is_recent
    }

    /**
     * Only a non-null Boolean is accepted; a null value fails the cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).is_recent = value as Boolean
    }
}
