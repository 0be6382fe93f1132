package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeInfoModelPlotRef : MutablePropertyReference1Impl(
    EpisodeInfoModel::class, "plot","getPlot()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as EpisodeInfoModel).plot
    }

    /**
     * Null or a value that is not a String throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeInfoModel).plot = value as String
    }
}
