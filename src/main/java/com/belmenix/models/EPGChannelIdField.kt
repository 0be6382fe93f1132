/*
 * Holds a mutable property reference to EPGChannel's nullable Id value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelIdField: KMutableProperty1<EPGChannel, String?> = EPGChannel::Id
