/*
 * Writes an already converted RealmValue straight into one property of a managed SeriesModel,
 * found by its key, without the copying or owner checks that the object setter performs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey

class SeriesModelSpecialValueSetter(private val obj: RealmObjectReference<com.belmenix.models.SeriesModel>, private val key: kotlin.Long) : kotlin.Function1<io.realm.kotlin.internal.interop.RealmValue, kotlin.Unit> {
  override fun invoke(realmValue: io.realm.kotlin.internal.interop.RealmValue) {
    RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
  }
}
