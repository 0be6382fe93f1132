/*
 * Exposes, module-wide, a mutable reference to EPGChannel's is_favorite flag.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

internal val EPGChannelIsFavoriteField: KMutableProperty1<EPGChannel, Boolean> =
    EPGChannel::is_favorite
