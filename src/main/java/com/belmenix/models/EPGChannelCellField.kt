/*
 * Holds a mutable property reference to EPGChannel's integer cell value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelCellField: KMutableProperty1<EPGChannel, Int> = EPGChannel::cell
