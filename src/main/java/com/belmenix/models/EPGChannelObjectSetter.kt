/*
 * Writes an object-valued property of a managed EPGChannel, chosen by a raw property key, from a
 * RealmAny value. Each call first checks that the target is still valid. It then resolves the
 * incoming object: a managed object must share the target's realm owner, and an unmanaged one is
 * copied in with the stored update policy and cache. The resulting reference, or null when no
 * object was obtained, is handed to Realm's internal helper inside a native allocation scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class EPGChannelObjectSetter(
  private val obj: RealmObjectReference<EPGChannel>,
  private val key: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
  override fun invoke(realmValue: RealmAny) {
    var realmObject: BaseRealmObject? = realmValue.asRealmObject<BaseRealmObject>(BaseRealmObject::class)
    // Fails before any copying happens if the target object is no longer valid.
    this.obj.checkValid()
    with(this.obj) {
        val mediator = mediator
        val owner = owner
        if (realmObject != null) {
          val objectReference = realmObject!!.realmObjectReference
          if (objectReference != null) {
            // A managed object from a different owner is rejected rather than linked across realm
            // versions.
            if (objectReference.owner != owner) {
              throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\n" +
                      "up-to-date version of the object in the given context before importing\n" +
                      "it.")
            }
          } else {
            // Unmanaged objects are copied into the live realm first, and the shared cache maps
            // repeated source objects to one copy.
            realmObject =
                copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject!!, updatePolicy, cache)
          }
        } else {
          realmObject = null
        }
      }
    val realmObjectReference = realmObject?.realmObjectReference
    val memScope: MemTrackingAllocator = JvmMemTrackingAllocator()
    try {
      RealmObjectHelper.setValueTransportByKey(
          this.obj, PropertyKey(this.key), memScope.realmObjectTransport(realmObjectReference))
    } finally {
      // Freed in finally so the native transport memory is released even when the write throws.
      memScope.free()
    }
  }
}
