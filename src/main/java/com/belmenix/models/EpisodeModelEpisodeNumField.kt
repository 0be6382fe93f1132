/*
 * Exposes EpisodeModel.episode_num as a mutable property reference. The receiver must be an
 * EpisodeModel, and set accepts only a non-null String; anything else makes the cast throw.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeModelEpisodeNumField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "episode_num", "getEpisode_num()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).episode_num

    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).episode_num = value as String
    }

}
