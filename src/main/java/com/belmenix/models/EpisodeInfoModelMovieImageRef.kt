/*
 * Gives reflective read and write access to an EpisodeInfoModel's movie_image string.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeInfoModelMovieImageRef : MutablePropertyReference1Impl(
    EpisodeInfoModel::class, "movie_image","getMovie_image()Ljava/lang/String;"
) {
    /**
     * Returns the field as stored on the receiver; a receiver that is not an EpisodeInfoModel
     * throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as EpisodeInfoModel).movie_image
    }

    /**
     * Null or a value that is not a String throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeInfoModel).movie_image = value as String
    }
}
