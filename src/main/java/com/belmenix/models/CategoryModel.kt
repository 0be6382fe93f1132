/*
 * Holds a category record that Realm stores and Gson maps from the JSON keys category_id and
 * category_name. The name may carry a marker prefix, which getCleanedName strips.
 */
package com.belmenix.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

open class CategoryModel : RealmObject, Serializable {
    /**
     * The id is the Realm primary key and defaults to an empty string until it is set.
     */
    @PrimaryKey
    @SerializedName("category_id")
    var id: String = ""

    @SerializedName("category_name")
    var name: String? = null

    // Required default constructor for Realm
    constructor()
    
    constructor(id: String, name: String) {
        this.id = id
        this.name = name
    }

    // 获取实际内容（去掉标记）
    fun getCleanedName(): String {
        name?.let { nameValue ->
            return if (nameValue.contains("!@#%")) {
                // Returns only the segment after the first marker, so "x!@#%Food!@#%y" gives
                // "Food".
                nameValue.split("!@#%")[1]
            } else {
                nameValue
            }
        }
        // A null name gives an empty string.
        return ""
    }

    override fun toString(): String {
        return "CategoryModel{" +
                "category_id='" + id + '\'' +
                ", category_name='" + name + '\'' +
                '}'
    }
}
