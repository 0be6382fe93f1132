/*
 * Exposes MovieModel.category_id as a mutable property reference; get reads it from a receiver
 * cast to MovieModel, and set stores a value cast to String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelCategoryIdRef : MutablePropertyReference1Impl(MovieModel::class.java, "category_id", "getCategory_id()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).category_id
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).category_id = value as String
    }
}
