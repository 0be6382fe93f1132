package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.num, used by the Realm schema.
internal object SeriesModelNumField : MutablePropertyReference1Impl(SeriesModel::class.java, "num", "getNum()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).num
    }

    /**
     * toInt keeps only the low 32 bits of a Long, so 4294967297L becomes 1.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).num = (value as Number).toInt()
    }
}
