/*
 * Writes a list into one property of a managed Realm object, selected by its column key. The
 * constructor holds the target object, the key, the source value, the update policy and a cache
 * that is passed to the Realm list operator for objects being copied.
 */
@file:Suppress("invisible_reference", "invisible_member")

package com.belmenix.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmAnyListSetter(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {
    // Replaces the stored list with the contents of the given RealmAny list
    override fun invoke(realmValue: RealmAny): Any {
        // realm_set_list gives the native list for the property. Clearing it before insertAll at
        // index 0 leaves only the new elements; without the clear, they would go in ahead of the
        // old ones.
        val pointer: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_list_clear(pointer)
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            pointer,
            false,
            false
        ).insertAll(
            0,
            (this.value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }
}
