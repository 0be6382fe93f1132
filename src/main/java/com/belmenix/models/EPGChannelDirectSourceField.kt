/*
 * Exposes, module-wide, a mutable reference to EPGChannel's direct_source value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

internal val EPGChannelDirectSourceField: KMutableProperty1<EPGChannel, String?> =
    EPGChannel::direct_source
