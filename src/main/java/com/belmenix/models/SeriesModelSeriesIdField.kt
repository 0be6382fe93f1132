/*
 * Untyped get and set for SeriesModel.series_id: the receiver is cast to SeriesModel, and the
 * setter stores a nullable String, so a non-String value throws.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.series_id, used by the Realm schema.
internal object SeriesModelSeriesIdField : MutablePropertyReference1Impl(SeriesModel::class.java, "series_id", "getSeries_id()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).series_id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).series_id = value as String?
    }
}
