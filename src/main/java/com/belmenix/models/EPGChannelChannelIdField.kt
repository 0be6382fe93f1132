/*
 * Holds a mutable property reference to EPGChannel's integer channelID value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelChannelIdField: KMutableProperty1<EPGChannel, Int> =
    EPGChannel::channelID
