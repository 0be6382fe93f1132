/*
 * Holds a mutable property reference to EPGChannel's custom_sid value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelCustomSidField: KMutableProperty1<EPGChannel, String?> =
    EPGChannel::custom_sid
