/*
 * Reads and writes SeriesModel.category_name for an untyped receiver, which must be a SeriesModel
 * or the cast throws; the setter accepts null as well as any String.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to SeriesModel.category_name, used by the Realm schema.
internal object SeriesModelCategoryNameField : MutablePropertyReference1Impl(SeriesModel::class.java, "category_name", "getCategory_name()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).category_name
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).category_name = value as String?
    }
}
