/*
 * Writes an already converted RealmValue straight to one property of a managed EpisodeModel,
 * selected by property key. Unlike the object, list and dictionary setters, it does no copying,
 * clearing or owner check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

public class EpisodeModelValueSetter(
  private val obj: RealmObjectReference<EpisodeModel>,
  private val key: Long
) : Function1<RealmValue, Unit> {
  public override operator fun invoke(realmValue: RealmValue): Unit =
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
}
