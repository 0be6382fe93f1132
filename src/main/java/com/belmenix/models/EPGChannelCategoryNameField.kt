/*
 * Holds a mutable property reference to EPGChannel's category_name value.
 */
package com.belmenix.models

import kotlin.reflect.KMutableProperty1

private val EPGChannelCategoryNameField: KMutableProperty1<EPGChannel, String?> =
    EPGChannel::category_name
