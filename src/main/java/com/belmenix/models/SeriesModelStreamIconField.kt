/*
 * Reads and writes SeriesModel.stream_icon for an untyped receiver, which must be a SeriesModel or
 * the cast throws; the setter accepts null as well as any String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.stream_icon, used by the Realm schema.
internal object SeriesModelStreamIconField : MutablePropertyReference1Impl(SeriesModel::class.java, "stream_icon", "getStream_icon()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).stream_icon
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).stream_icon = value as String?
    }
}
