/*
 * Reads and writes SeriesModel.releaseDate for an untyped receiver, which must be a SeriesModel or
 * the cast throws; the setter accepts null as well as any String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.releaseDate, used by the Realm schema.
internal object SeriesModelReleaseDateField : MutablePropertyReference1Impl(SeriesModel::class.java, "releaseDate", "getReleaseDate()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).releaseDate
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).releaseDate = value as String?
    }
}
