/*
 * Exposes the Boolean MovieModel.is_locked as a mutable property reference; the descriptor names
 * the getter is_locked, and set casts the value to Boolean.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelIsLockedRef : MutablePropertyReference1Impl(MovieModel::class.java, "is_locked", "is_locked()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).is_locked
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).is_locked = value as Boolean
    }
}
