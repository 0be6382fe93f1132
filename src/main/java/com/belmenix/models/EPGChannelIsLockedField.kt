/*
 * Exposes, module-wide, a mutable reference to EPGChannel's is_locked flag.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

internal val EPGChannelIsLockedField: KMutableProperty1<EPGChannel, Boolean> =
    EPGChannel::is_locked
