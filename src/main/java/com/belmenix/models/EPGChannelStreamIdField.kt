/*
 * Holds a mutable property reference to EPGChannel's stream_id value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelStreamIdField: KMutableProperty1<EPGChannel, String?> =
    EPGChannel::stream_id
