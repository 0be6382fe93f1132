/*
 * Writes an already converted RealmValue directly into the property with the given column key on a
 * Realm object, with no conversion, copy or cache.
 */
@file:Suppress("invisible_reference", "invisible_member")

package com.belmenix.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class SimpleValueSetter(
    private val obj: RealmObjectReference<*>,
    private val key: Long
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
