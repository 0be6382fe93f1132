@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Stores the object held by the [RealmAny] into the property at [key], copying an
 * unmanaged object into the realm first.
 */
class SeriesModelPublicObjectSetter(private val obj: RealmObjectReference<SeriesModel>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache):Function1<RealmAny, Unit> {
  override operator fun invoke(realmValue: RealmAny): Unit {
    var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // Throws before any copy or write when the owning object is no longer valid.
    obj.checkValid()
    val mediator = obj.mediator
    val owner = obj.owner
    if (realmObject != null) {
      val realmObjectReference = realmObject.realmObjectReference
      if (realmObjectReference != null) {
        // Managed objects must belong to the same realm version as the owner
        if (realmObjectReference.owner != owner) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        // An unmanaged object is copied in first, so the stored link always refers to a managed
        // object. [updatePolicy] and [cache] are passed through to that copy.
        realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, updatePolicy, cache)
      }
    }
    // Null only when realmObject is null. The transport then carries no object.
    val transportReference = realmObject?.realmObjectReference
    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
    // The transport is built in memory owned by allocator, so it must stay alive until this write
    // returns.
    try {
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key),
          allocator.realmObjectTransport(transportReference))
    } finally {
      // Released only after the write has consumed the transport. Moving it earlier would hand freed
      // memory to the write.
      allocator.free()
    }
  }
}
