/*
 * Exposes the Boolean MovieModel.is_recent as a mutable property reference; the descriptor names
 * the getter is_recent, and set casts the value to Boolean.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelIsRecentRef : MutablePropertyReference1Impl(MovieModel::class.java, "is_recent", "is_recent()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).is_recent
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).is_recent = value as Boolean
    }
}
