/*
 * Exposes the Boolean MovieModel.is_favorite as a mutable property reference; the descriptor names
 * the getter is_favorite, and set casts the value to Boolean.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelIsFavoriteRef : MutablePropertyReference1Impl(MovieModel::class.java, "is_favorite", "is_favorite()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).is_favorite
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).is_favorite = value as Boolean
    }
}
