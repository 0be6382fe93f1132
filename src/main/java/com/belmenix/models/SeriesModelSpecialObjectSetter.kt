/*
 * Sets an object-link property of a managed SeriesModel from a RealmAny holding a realm object, or
 * none. A managed object is accepted only if it belongs to the same realm reference as the target.
 * An unmanaged object is first copied into the realm using the update policy and cache. The
 * resulting reference is then written through a temporary native allocator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject

class SeriesModelSpecialObjectSetter(private val obj: RealmObjectReference<com.belmenix.models.SeriesModel>, private val key: kotlin.Long, private val updatePolicy: io.realm.kotlin.UpdatePolicy, private val cache: kotlin.collections.MutableMap<BaseRealmObject, BaseRealmObject>) : kotlin.Function1<io.realm.kotlin.types.RealmAny, kotlin.Unit> {
  override fun invoke(realmValue: io.realm.kotlin.types.RealmAny) {
    var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // Fails before any copy is made if the target SeriesModel is no longer valid.
    obj.checkValid()
    val mediator: Mediator = obj.mediator
    val owner: RealmReference = obj.owner
    if (realmObject != null) {
      val objectReference = realmObject.realmObjectReference
      if (objectReference != null) {
        // Comparing owners rejects a managed object from another realm version rather than linking
        // it.
        if (objectReference.owner != owner) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        // Unmanaged objects are copied into the realm before being linked
        realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, updatePolicy, cache)
      }
    }
    // Null when realmValue held no object; the null is passed on to the transport as it is.
    val transportReference = realmObject?.realmObjectReference
    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
    try {
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(transportReference))
    } finally {
      // Runs even if setting the value throws, so native memory is always released.
      allocator.free()
    }
  }
}
