/*
 * Holds a mutable property reference to EPGChannel's stream_type value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelStreamTypeField: KMutableProperty1<EPGChannel, String?> =
    EPGChannel::stream_type
