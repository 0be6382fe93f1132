/*
 * Binds SeriesModel.plot to untyped get and set calls; the receiver must be a SeriesModel, and the
 * setter takes a String or null.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.plot, used by the Realm schema.
internal object SeriesModelPlotField : MutablePropertyReference1Impl(SeriesModel::class.java, "plot", "getPlot()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).plot
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).plot = value as String?
    }
}
