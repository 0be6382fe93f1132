/*
 * Holds a mutable property reference to EPGChannel's added value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelAddedField: KMutableProperty1<EPGChannel, String?> = EPGChannel::added
