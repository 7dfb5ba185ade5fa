/*
 * Describes one function entry. Gson fills kindOfFunction, menuId and menuObject from the JSON
 * keys type, menu_id and menu_object, and html may be null.
 */
package co.jp.tallavia.model.function_model

import com.google.gson.annotations.SerializedName

data class FunctionModel(
    var id: Int,
    var url: String,
    var image_path: String,
    var typeOfView:Int,
    val width: Int,
    var height: Int,
    @SerializedName("type")
    var kindOfFunction: Int,
    @SerializedName("menu_id")
    var menuId: Int,
    @SerializedName("menu_object")
    var menuObject: Int,
    var html:String?
)
