/*
 * Holds a mutable property reference to EPGChannel's tv_archive_duration value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelTvArchiveDurationField: KMutableProperty1<EPGChannel, String?> =
    EPGChannel::tv_archive_duration
