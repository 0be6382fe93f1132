/*
 * Replaces a dictionary-valued mixed property of a managed SeriesModel with the entries of a
 * RealmAny dictionary when invoked as a one-argument function. The native map is obtained through
 * realm_set_dictionary for the property key, emptied, then refilled through the RealmAny map
 * operator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class SeriesModelSpecialDictionarySetter(private val obj: RealmObjectReference<com.belmenix.models.SeriesModel>, private val key: kotlin.Long, private val value: kotlin.Any, private val updatePolicy: io.realm.kotlin.UpdatePolicy, private val cache: kotlin.collections.MutableMap<BaseRealmObject, BaseRealmObject>) : kotlin.Function1<io.realm.kotlin.types.RealmAny, kotlin.Unit> {
  override fun invoke(realmValue: io.realm.kotlin.types.RealmAny) {
    val dictionary: io.realm.kotlin.internal.interop.NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
    RealmInterop.realm_dictionary_clear(dictionary)
    // Clearing first stops old keys from surviving; value must be a RealmAny or the cast throws
    // ClassCastException.
    realmAnyMapOperator(obj.mediator, obj.owner, dictionary, false, false)
      .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
