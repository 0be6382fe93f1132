/*
 * Lets code read and write EpisodeModel.category_name as a property reference; set casts to a
 * non-null String, so null or other types throw.
 */
package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EpisodeModelCategoryNameField: MutablePropertyReference1Impl(
    EpisodeModel::class.java, "category_name", "getCategory_name()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as EpisodeModel).category_name

    override fun set(receiver: Any?, value: Any?) {
        (receiver as EpisodeModel).category_name = value as String
    }

}
