/*
 * Stores a RealmAny object link into an object-typed property of a managed EpisodeInfoModel.
 * invoke first checks that the target is still valid. It then makes sure the linked object lives
 * in the same realm: a managed object from another owner is rejected, and an unmanaged one is
 * copied in. The resulting reference, or null to clear the link, is wrapped in a native transport
 * and written by key.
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

@Suppress("LocalVariableName", "UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED", "DEPRECATION",
        "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class EpisodeInfoModelObjectSetter(
    private val `obj`: RealmObjectReference<EpisodeInfoModel>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny): Unit {
        var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity is checked before mediator and owner are read, so an invalid target fails
        // before any copy is made.
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        if (realmObject != null) {
            val objectReference = realmObject.realmObjectReference
            if (objectReference != null) {
                // Managed objects must belong to the same realm version
                if (objectReference.owner != owner) {
                    throw IllegalArgumentException(
                            "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                    )
                }
            } else {
                // Unmanaged objects are copied into the realm first
                realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject,
                        updatePolicy, cache)
            }
        }
        // If realmObject is null, a null reference is passed to the transport.
        val transportReference = realmObject?.realmObjectReference
        // The allocator holds native memory for the transport only until the write returns;
        // finally frees it even when the write throws.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key),
                    allocator.realmObjectTransport(transportReference))
        } finally {
            allocator.free()
        }
    }
}
