/*
 * Gson category entry; both fields are null when absent from the JSON.
 */
package com.belmenix.data.remote.xc

import com.google.gson.annotations.SerializedName

data class XcCategoryDto(
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("category_name") val categoryName: String? = null
)
