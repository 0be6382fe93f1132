/*
 * An episode whose streamUrl may be null, so callers must check it first.
 */
package com.belmenix.data.model

data class Episode(
    val id: Int,
    val title: String,
    val streamUrl: String?
)
