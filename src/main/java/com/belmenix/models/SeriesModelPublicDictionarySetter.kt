/*
 * Gives the property at key of a managed SeriesModel a new native dictionary and fills it through
 * a map operator built from the object's mediator and owner. The file-level suppression is what
 * lets it use the SDK's internal interop types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the dictionary property at [key] with the entries of the dictionary held by [value].
 */
class SeriesModelPublicDictionarySetter(private val obj: RealmObjectReference<SeriesModel>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache):Function1<RealmAny, Unit> {
  override operator fun invoke(realmValue: RealmAny): Unit {
    val ptr: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
    // The dictionary is emptied before filling, so afterwards the property holds only the entries
    // that value supplies.
    RealmInterop.realm_dictionary_clear(ptr)
    val op = realmAnyMapOperator(obj.mediator, obj.owner, ptr, false, false)
    // Entries come from value, captured at construction, and not from the argument. The cast
    // throws unless value is a RealmAny, and updatePolicy and cache are passed through to the
    // insert.
    op.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
