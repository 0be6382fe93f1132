/*
 * Replaces the contents of one RealmAny dictionary property on a managed EpisodeModel. invoke gets
 * the dictionary at the property key, clears it, and then puts in every entry of the constructor's
 * value under the given update policy and cache. The realmValue argument is not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class EpisodeModelDictionarySetter(
  private val obj: RealmObjectReference<EpisodeModel>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
  public override operator fun invoke(realmValue: RealmAny): Unit {
    val transport = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
    // Clearing comes first, so a value that is not a RealmAny leaves the dictionary empty and then
    // throws at the cast below.
    RealmInterop.realm_dictionary_clear(transport)
    val operator = realmAnyMapOperator(obj.mediator, obj.owner, transport, false, false)
    operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
