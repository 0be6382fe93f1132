/*
 * Binds SeriesModel.name to untyped get and set calls; the receiver must be a SeriesModel, and the
 * setter takes a String or null.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.name, used by the Realm schema.
internal object SeriesModelNameField : MutablePropertyReference1Impl(SeriesModel::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).name
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).name = value as String?
    }
}
