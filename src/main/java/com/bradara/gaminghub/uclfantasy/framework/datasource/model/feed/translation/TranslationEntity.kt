package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.translation

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One set of the game's texts (key to text) in the language [languageCode], kept under its [type]. */
@Entity(tableName = "translations")
data class TranslationEntity(
    @PrimaryKey
    val type: String,
    val languageCode: String,
    val data: Map<String, String>
)
