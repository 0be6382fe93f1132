/*
 * Passes an already built transport value straight to a SeriesModel property, with no import or
 * copying of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes an already converted transport value into the property at [key].
 */
class SeriesModelPublicValueSetter(private val obj: RealmObjectReference<SeriesModel>,
    private val key: Long):Function1<RealmValue, Unit> {
  override operator fun invoke(realmValue: RealmValue): Unit {
    // Only the raw key is wrapped here, and any checking of the value is left to
    // setValueTransportByKey.
    RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
  }
}
