/*
 * Replaces a list-valued mixed property of a managed SeriesModel with the elements of a RealmAny
 * list when invoked. The native list is obtained through realm_set_list for the property key,
 * cleared, then refilled in one insertAll call that receives the update policy and object cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class SeriesModelSpecialListSetter(private val obj: RealmObjectReference<com.belmenix.models.SeriesModel>, private val key: kotlin.Long, private val value: kotlin.Any, private val updatePolicy: io.realm.kotlin.UpdatePolicy, private val cache: kotlin.collections.MutableMap<BaseRealmObject, BaseRealmObject>) : kotlin.Function1<io.realm.kotlin.types.RealmAny, kotlin.Any> {
  override fun invoke(realmValue: io.realm.kotlin.types.RealmAny): kotlin.Any {
    val list: io.realm.kotlin.internal.interop.NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    RealmInterop.realm_list_clear(list)
    // Inserting at index 0 into the freshly cleared list keeps the source order, and insertAll's
    // result is returned to the caller.
    return realmAnyListOperator(obj.mediator, obj.owner, list, false, false)
      .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
  }
}
