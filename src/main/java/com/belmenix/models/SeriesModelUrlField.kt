/*
 * Binds SeriesModel.url to untyped get and set calls; the receiver must be a SeriesModel, and the
 * setter takes a String or null.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.url, used by the Realm schema.
internal object SeriesModelUrlField : MutablePropertyReference1Impl(SeriesModel::class.java, "url", "getUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).url
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).url = value as String?
    }
}
