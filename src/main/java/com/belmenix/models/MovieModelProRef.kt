/*
 * Exposes the Int MovieModel.pro as a mutable property reference.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelProRef : MutablePropertyReference1Impl(MovieModel::class.java, "pro", "getPro()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).pro
    }
    /**
     * Any Number is accepted and narrowed by toInt, so 2L stores 2 and 1.8 stores 1.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).pro = (value as Number).toInt()
    }
}
