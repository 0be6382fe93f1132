/*
 * Rebuilds a SeriesModel list property, found by its numeric property key, from the list inside a
 * RealmAny value, and the Suppress annotation grants access to Realm's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Copy the elements from a Kotlin List to a new remote Realm List and insert all those
 * elements at position 0.
 */
internal class SeriesModelListSetter(private val obj: io.realm.kotlin.internal.RealmObjectReference<com.belmenix.models.SeriesModel>,
                                     private val key: Long,
                                     private val value: Any,
                                     private val updatePolicy: io.realm.kotlin.UpdatePolicy,
                                     private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (io.realm.kotlin.types.RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        val ptr = io.realm.kotlin.internal.interop.RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first means inserting at index 0 leaves only the new elements, in their
        // original order, rather than placing them ahead of old ones.
        io.realm.kotlin.internal.interop.RealmInterop.realm_list_clear(ptr)

        // Returns whatever insertAll yields; the update policy and cache are passed along for any
        // objects held in the list.
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            ptr,
            false,
            false
        ).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
