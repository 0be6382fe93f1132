/*
 * Exposes the Long MovieModel.time as a mutable property reference.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelTimeRef : MutablePropertyReference1Impl(MovieModel::class.java, "time", "getTime()J", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).time
    }
    /**
     * Any Number is widened or narrowed by toLong, so the Int 42 stores 42L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).time = (value as Number).toLong()
    }
}
