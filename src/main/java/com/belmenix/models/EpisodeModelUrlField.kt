/*
 * Gets and sets EpisodeModel.url by property reference; set throws unless it is given a non-null
 * String and an EpisodeModel receiver.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeModelUrlField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "url", "getUrl()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).url

    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).url = value as String
    }

}
