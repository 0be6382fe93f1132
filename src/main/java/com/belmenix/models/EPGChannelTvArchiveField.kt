/*
 * Holds a mutable property reference to EPGChannel's tv_archive value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelTvArchiveField: KMutableProperty1<EPGChannel, String?> =
    EPGChannel::tv_archive
