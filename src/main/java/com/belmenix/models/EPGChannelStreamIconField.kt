/*
 * Holds a mutable property reference to EPGChannel's stream_icon value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelStreamIconField: KMutableProperty1<EPGChannel, String?> =
    EPGChannel::stream_icon
