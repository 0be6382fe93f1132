/*
 * Binds SeriesModel.cast to untyped get and set calls; both cast the receiver to SeriesModel, so
 * other receivers throw ClassCastException, while null strings pass through.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.cast, used by the Realm schema.
internal object SeriesModelCastField : MutablePropertyReference1Impl(SeriesModel::class.java, "cast", "getCast()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).cast
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).cast = value as String?
    }
}
