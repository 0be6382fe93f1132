/*
 * Replaces a SeriesModel dictionary property, found by its numeric property key, with the entries
 * of a RealmAny value: on invoke it fetches the native dictionary, clears it, then copies the
 * entries in through a map operator. The Suppress annotation lets the file use Realm's internal
 * members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class SeriesModelDictionarySetter(private val obj: io.realm.kotlin.internal.RealmObjectReference<com.belmenix.models.SeriesModel>,
                                           private val key: Long,
                                           private val value: Any,
                                           private val updatePolicy: io.realm.kotlin.UpdatePolicy,
                                           private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (io.realm.kotlin.types.RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val ptr = io.realm.kotlin.internal.interop.RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        io.realm.kotlin.internal.interop.RealmInterop.realm_dictionary_clear(ptr)

        // Entries come from the constructor's value, not the invoke argument; a value that isn't a
        // RealmAny fails the cast with ClassCastException.
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            ptr,
            false,
            false
        ).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
