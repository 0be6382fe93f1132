/*
 * Untyped accessor pair for SeriesModel.rating_5based, with each call casting the receiver to
 * SeriesModel.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.rating_5based, used by the Realm schema.
internal object SeriesModelRating5basedField : MutablePropertyReference1Impl(SeriesModel::class.java, "rating_5based", "getRating_5based()F", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).rating_5based
    }

    /**
     * Any Number is accepted and converted with toFloat, so an Int 4 stores 4.0f and a Double 3.5
     * stores 3.5f.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).rating_5based = (value as Number).toFloat()
    }
}
