/*
 * Holds a status's optional label, translation key, fallback name, key and Int icon;
 * Java-serializable.
 */
package com.bradara.gaminghub.uclfantasy.business.domain

import java.io.Serializable

data class PlayerStatus(
    val label : String? = null,
    val statusTransKet : String,
    val fallbackStatusName : String,
    val key : String,
    val icon : Int
): Serializable
