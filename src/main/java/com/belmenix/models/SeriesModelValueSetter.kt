/*
 * Writes an already-converted RealmValue straight into the SeriesModel property with the given
 * numeric key, using Realm's internal helpers, which the Suppress annotation makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

internal class SeriesModelValueSetter(private val obj: io.realm.kotlin.internal.RealmObjectReference<com.belmenix.models.SeriesModel>,
                                      private val key: Long) : (io.realm.kotlin.internal.interop.RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        io.realm.kotlin.internal.RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
