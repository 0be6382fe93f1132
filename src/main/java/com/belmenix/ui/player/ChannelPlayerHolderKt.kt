@file:JvmName("ChannelPlayerHolderKt")

package com.belmenix.ui.player

/**
 * Shared log tag for the player classes, visible only inside this module.
 */
internal const val TAG_LOG = "IPTV_DEBUG_HOLDER"
