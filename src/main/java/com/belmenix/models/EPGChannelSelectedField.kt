/*
 * Holds a mutable property reference to EPGChannel's selected flag.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelSelectedField: KMutableProperty1<EPGChannel, Boolean> =
    EPGChannel::selected
