/*
 * Immutable data for one episode row in the episode list.
 */
package com.belmenix.ui.series

data class SeriesEpisodeUi(
    val id: Int,
    val code: String,
    val title: String,
    val streamUrl: String
)
