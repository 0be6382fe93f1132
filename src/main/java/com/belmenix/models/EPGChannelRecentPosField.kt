/*
 * Exposes, module-wide, a mutable reference to EPGChannel's Long recent_pos value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

internal val EPGChannelRecentPosField: KMutableProperty1<EPGChannel, Long> =
    EPGChannel::recent_pos
