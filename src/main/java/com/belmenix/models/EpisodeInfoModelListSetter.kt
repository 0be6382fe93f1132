/*
 * Rebuilds a list property of a managed EpisodeInfoModel from a RealmAny list. invoke puts a new
 * native list on the property named by key and clears it. It then inserts every source element
 * through a RealmAny list operator, with updatePolicy and cache controlling how nested objects are
 * imported.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

@Suppress("LocalVariableName", "UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED", "DEPRECATION",
        "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class EpisodeInfoModelListSetter(
    private val `obj`: RealmObjectReference<EpisodeInfoModel>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Any> {
    // Replaces the stored list with the elements of the given RealmAny list
    override fun invoke(realmValue: RealmAny): Any {
        // Elements come from the constructor's value, not from realmValue; the cast throws unless
        // value is a RealmAny.
        val clonedList = (this.value as RealmAny).asList()
        val listPointer: NativePointer<RealmListT> =
                RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_list_clear(listPointer)
        val listOperator =
                realmAnyListOperator(obj.mediator, obj.owner, listPointer, false, false)
        // Inserting at index 0 into the emptied list keeps the source order; the operator's result
        // is returned.
        return listOperator.insertAll(0, clonedList, updatePolicy, cache)
    }
}
