/*
 * Holds a mutable property reference to EPGChannel's non-null url value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelUrlField: KMutableProperty1<EPGChannel, String> = EPGChannel::url
