/*
 * Exposes the Int MovieModel.num as a mutable property reference.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelNumRef : MutablePropertyReference1Impl(MovieModel::class.java, "num", "getNum()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).num
    }
    /**
     * Any Number is accepted and narrowed by toInt, so 7L stores 7 and 3.9 stores 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).num = (value as Number).toInt()
    }
}
