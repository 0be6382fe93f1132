/*
 * Reads and writes SeriesModel.last_modified for an untyped receiver, which must be a SeriesModel
 * or the cast throws; the setter accepts null as well as any String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.last_modified, used by the Realm schema.
internal object SeriesModelLastModifiedField : MutablePropertyReference1Impl(SeriesModel::class.java, "last_modified", "getLast_modified()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).last_modified
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).last_modified = value as String?
    }
}
