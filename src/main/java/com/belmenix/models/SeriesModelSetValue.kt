@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

// Writes a transported value into the column with the given key of a managed object.
internal class SeriesModelSetValue(private val obj: RealmObjectReference<SeriesModel>, private val key: Long) : (RealmValue) -> Unit {
    /**
     * Realm only accepts this write inside a write transaction; key is a column key, not a
     * property name.
     */
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
