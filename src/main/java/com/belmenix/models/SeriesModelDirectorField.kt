/*
 * Untyped get and set for SeriesModel.director: the receiver is cast to SeriesModel, and the
 * setter stores a nullable String, so a non-String value throws.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.director, used by the Realm schema.
internal object SeriesModelDirectorField : MutablePropertyReference1Impl(SeriesModel::class.java, "director", "getDirector()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).director
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).director = value as String?
    }
}
