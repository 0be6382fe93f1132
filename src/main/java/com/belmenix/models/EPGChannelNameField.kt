/*
 * Holds a mutable property reference to EPGChannel's non-null name value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelNameField: KMutableProperty1<EPGChannel, String> = EPGChannel::name
