/*
 * References EPGChannel's name property under a primary key label.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelPrimaryKeyField: KMutableProperty1<EPGChannel, String> = EPGChannel::name
