/*
 * Rebuilds a dictionary property of a managed EpisodeInfoModel from a RealmAny dictionary,
 * replacing what it held. invoke puts a fresh native dictionary on the property named by key and
 * empties it. It then hands the source entries to a RealmAny map operator, which writes them under
 * updatePolicy and shares cache with other imports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

@Suppress("LocalVariableName", "UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED", "DEPRECATION",
        "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class EpisodeInfoModelDictionarySetter(
    private val `obj`: RealmObjectReference<EpisodeInfoModel>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
    // Replaces the stored dictionary with the entries of the given RealmAny dictionary
    override fun invoke(realmValue: RealmAny): Unit {
        // Entries come from the constructor's value, not from realmValue; the cast throws if value
        // is not a RealmAny.
        val clonedDictionary = (this.value as RealmAny).asDictionary()
        val dictionaryPointer: NativePointer<RealmMapT> =
                RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing runs before putAll so the result holds only the source entries.
        RealmInterop.realm_dictionary_clear(dictionaryPointer)
        realmAnyMapOperator(obj.mediator, obj.owner, dictionaryPointer, false, false)
                .putAll(clonedDictionary, updatePolicy, cache)
    }
}
