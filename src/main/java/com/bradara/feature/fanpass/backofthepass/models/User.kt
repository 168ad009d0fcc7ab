/*
 * The pass holder's name and date of birth as plain strings.
 */
package com.bradara.feature.fanpass.backofthepass.models

data class User(
    val name: String,
    val dateOfBirth: String
)
