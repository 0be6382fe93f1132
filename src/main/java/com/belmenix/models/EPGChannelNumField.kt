/*
 * Holds a mutable property reference to EPGChannel's nullable num value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelNumField: KMutableProperty1<EPGChannel, String?> = EPGChannel::num
