/*
 * Gives the property at key of a managed SeriesModel a new native list and fills it through a list
 * operator built from the object's mediator and owner. It returns whatever that insert returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the list property at [key] with the elements of the list held by [value].
 */
class SeriesModelPublicListSetter(private val obj: RealmObjectReference<SeriesModel>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache):Function1<RealmAny, Any> {
  override operator fun invoke(realmValue: RealmAny): Any {
    val ptr: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    // The list is emptied first, so inserting at index 0 leaves exactly value's elements, in their
    // original order.
    RealmInterop.realm_list_clear(ptr)
    val op = realmAnyListOperator(obj.mediator, obj.owner, ptr, false, false)
    // Elements come from value, captured at construction, and not from the argument. The cast
    // throws unless value is a RealmAny.
    return op.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
  }
}
