/*
 * Replaces the contents of one RealmAny list property on a managed EpisodeModel. invoke gets the
 * list at the property key, clears it, and then inserts every element of the constructor's value
 * starting at index 0 under the given update policy and cache. It returns whatever insertAll
 * reports, and does not read the realmValue argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class EpisodeModelListSetter(
  private val obj: RealmObjectReference<EpisodeModel>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any> {
  public override operator fun invoke(realmValue: RealmAny): Any {
    val transport = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    // Clearing first means a value that is not a RealmAny leaves the list empty rather than
    // unchanged when the cast below throws.
    RealmInterop.realm_list_clear(transport)
    val operator = realmAnyListOperator(obj.mediator, obj.owner, transport, false, false)
    return operator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
  }
}
