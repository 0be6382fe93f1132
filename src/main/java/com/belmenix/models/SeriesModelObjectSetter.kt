/*
 * Stores a single object reference into a SeriesModel property given by its numeric key. The
 * RealmAny argument is unwrapped as an object: a managed object is accepted only if it belongs to
 * the same realm reference as the target, while an unmanaged one is first copied into the realm
 * with the update policy and cache. The resulting reference is written through a transport from a
 * memory-tracking allocator, which is freed even if the write throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class SeriesModelObjectSetter(private val obj: io.realm.kotlin.internal.RealmObjectReference<com.belmenix.models.SeriesModel>,
                                       private val key: Long,
                                       private val updatePolicy: io.realm.kotlin.UpdatePolicy,
                                       private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (io.realm.kotlin.types.RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity of the target object is checked before anything is read from or copied into its
        // realm.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        if (value != null) {
            val realmObjectReference = value.realmObjectReference
            if (realmObjectReference != null) {
                // Managed objects must belong to the same realm version as the owner
                if (realmObjectReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // After the copy, value points at the managed copy, whose reference is the one
                // written below.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // A null value gives a null reference, which is passed to the transport as is.
        val objectReference: RealmObjectReference<*>? = value?.realmObjectReference
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(objectReference))
        } finally {
            allocator.free()
        }
    }
}
