/*
 * Writes a ready-made native RealmValue into the property of a managed EpisodeInfoModel that key
 * identifies, passing it straight to setValueTransportByKey with no conversion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

@Suppress("LocalVariableName", "UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED", "DEPRECATION",
        "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class EpisodeInfoModelValueSetter(
    private val `obj`: RealmObjectReference<EpisodeInfoModel>,
    private val key: Long,
) : Function1<RealmValue, Unit> {
    /**
     * Nothing is allocated or freed here, unlike the object setter, which frees its own transport.
     */
    override fun invoke(realmValue: RealmValue): Unit =
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
}
