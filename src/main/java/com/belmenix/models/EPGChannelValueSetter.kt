/*
 * Writes an already-built RealmValue into one EPGChannel property, chosen by raw key, through
 * Realm's internal object helper, with no conversion here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belmenix.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class EPGChannelValueSetter(
  private val obj: RealmObjectReference<EPGChannel>,
  private val key: Long,
) : (RealmValue) -> Unit {
  /**
   * Lets instances be passed wherever a (RealmValue) -> Unit callback is expected.
   */
  override fun invoke(realmValue: RealmValue): Unit = setValue(realmValue)

  fun setValue(realmValue: RealmValue): Unit =
      RealmObjectHelper.setValueTransportByKey(this.obj, PropertyKey(this.key), realmValue)
}
