/*
 * Season row data: number identifies the selection, label is the displayed text.
 */
package com.belmenix.ui.series

data class SeasonUi(
    val number: Int,
    val label: String
)
