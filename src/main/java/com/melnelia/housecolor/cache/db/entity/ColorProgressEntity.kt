/*
 * Persists a ColorBean per paintId by storing it as a JSON string that Room can save. Only
 * colorJson is stored, so after a load colorBean holds a fresh default until jsonToColorBean
 * parses the stored text.
 */
package com.melnelia.housecolor.cache.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.melnelia.housecolor.bean.ColorBean
import com.google.gson.Gson

@Keep
@Entity
data class ColorProgressEntity(
    @PrimaryKey  var paintId: String = "",
    var lastModified: Long = 0L,
    var finished: Boolean = false,
    var colorJson : String = "",
) {
    /**
     * Room skips this field, so it is not filled when the row is read from the database.
     */
    @Ignore
    var colorBean : ColorBean = ColorBean()

    /**
     * Updates the object and its JSON form together, so both stay in step before the entity is
     * saved.
     */
    fun colorBeanToJson(colorBean : ColorBean):String{
        this.colorBean = colorBean
        colorJson = gson.toJson(colorBean)
        return colorJson
    }

    fun jsonToColorBean(colorJson: String):ColorBean{
        this.colorJson = colorJson
        colorBean = gson.fromJson(colorJson, ColorBean::class.java)
        return colorBean
    }

    companion object{
        /**
         * One Gson instance is created on first use and shared by every entity.
         */
        private val gson by lazy { Gson() }
    }
}
