/*
 * Property reference for EpisodeModel.info. set takes an EpisodeInfoModel or null and stores it as
 * given, while a value of any other type makes the cast throw.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeModelInfoField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "info", "getInfo()Lcom/belmenix/models/EpisodeInfoModel;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).info

    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).info = value as EpisodeInfoModel?
    }

}
