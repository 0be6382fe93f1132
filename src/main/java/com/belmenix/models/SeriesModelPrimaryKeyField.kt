package com.belmenix.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to the primary key of SeriesModel (name), used by the Realm schema.
internal object SeriesModelPrimaryKeyField : MutablePropertyReference1Impl(SeriesModel::class.java, "name", "getName()Ljava/lang/String;", 0) {
    /**
     * Same property as SeriesModelNameField; name serves as the primary key, so both must agree.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SeriesModel).name
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SeriesModel).name = value as String?
    }
}
