/*
 * Writes a dictionary into one property of a managed Realm object, selected by its column key. The
 * target, key, source value, update policy and copy cache all come from the constructor and are
 * handed to the Realm map operator.
 */
@file:Suppress("invisible_reference", "invisible_member")

package com.belmenix.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmAnyMapSetter(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    // Replaces the stored dictionary with the contents of the given RealmAny dictionary
    override fun invoke(realmValue: RealmAny) {
        // The native dictionary is cleared first so that putAll leaves only the new entries;
        // otherwise, keys absent from the new value would survive.
        val pointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_dictionary_clear(pointer)
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            pointer,
            false,
            false
        )
            .putAll(
                (this.value as RealmAny).asDictionary(),
                updatePolicy,
                cache
            )
    }
}
