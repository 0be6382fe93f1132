/*
 * Exposes MovieModel.category_name as a mutable property reference; get reads it from a receiver
 * cast to MovieModel, and set stores a value cast to String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MovieModelCategoryNameRef : MutablePropertyReference1Impl(MovieModel::class.java, "category_name", "getCategory_name()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MovieModel).category_name
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MovieModel).category_name = value as String
    }
}
