/*
 * Links an object held in a RealmAny into one object property of a managed EpisodeModel. invoke
 * first checks that the target is still valid. It then refuses a managed object that belongs to
 * another owner and copies an unmanaged object into the realm. Finally it writes the link
 * transport by property key inside a try/finally that frees the allocator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class EpisodeModelObjectSetter(
  private val obj: RealmObjectReference<EpisodeModel>,
  private val key: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
  public override operator fun invoke(realmValue: RealmAny): Unit {
    var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // This check runs before any copy, so an invalid target throws without importing anything into
    // the realm.
    obj.checkValid()
    val mediator = obj.mediator
    val owner = obj.owner
    if (realmObject != null) {
      val objectReference = realmObject.realmObjectReference
      if (objectReference != null) {
        // An object managed by a different owner than this EpisodeModel is refused, and the error
        // message points callers to findLatest to get a version of the object in this context.
        if (objectReference.owner != owner) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        // Unmanaged objects are copied into the realm before being linked
        realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, updatePolicy, cache)
      }
    }
    // If realmObject is null, a null link transport is written.
    // Allocator memory is released after the transport write, also when the write throws.
    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
    try {
      // When the input was unmanaged, realmObject now holds the managed copy, so the link targets
      // that copy rather than the caller's instance.
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key),
          allocator.realmObjectTransport(realmObject?.realmObjectReference))
    } finally {
      allocator.free()
    }
    }
}
