/*
 * Holds one continue-watching card's title, subtitle, optional poster, episode flag and URL.
 */
package com.belmenix.ui.home

data class ContinueWatchingItem(
    val title: String,
    val subtitle: String,
    val posterUrl: String?,
    val isEpisode: Boolean,
    val url: String
)
