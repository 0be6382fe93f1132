/*
 * A guide entry whose start and end times are kept as unparsed strings.
 */
package com.belmenix.data.model

data class EpgEntry(
    val title: String,
    val description: String?,
    val start: String,
    val end: String
)
