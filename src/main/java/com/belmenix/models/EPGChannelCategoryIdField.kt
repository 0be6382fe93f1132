/*
 * Holds a mutable property reference to EPGChannel's category_id value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelCategoryIdField: KMutableProperty1<EPGChannel, String?> =
  EPGChannel::category_id
