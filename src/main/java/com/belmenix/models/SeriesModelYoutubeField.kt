/*
 * Untyped get and set for SeriesModel.youtube: the receiver is cast to SeriesModel, and the setter
 * stores a nullable String, so a non-String value throws.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.youtube, used by the Realm schema.
internal object SeriesModelYoutubeField : MutablePropertyReference1Impl(SeriesModel::class.java, "youtube", "getYoutube()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).youtube
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).youtube = value as String?
    }
}
