/*
 * Holds a mutable property reference to EPGChannel's is_recent flag.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelIsRecentField: KMutableProperty1<EPGChannel, Boolean> =
    EPGChannel::is_recent
