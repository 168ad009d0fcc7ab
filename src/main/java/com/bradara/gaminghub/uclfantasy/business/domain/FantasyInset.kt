/*
 * Pairs top and bottom Int offsets as a value with structural equality.
 */
package com.bradara.gaminghub.uclfantasy.business.domain

data class FantasyInset(
    val top : Int,
    val bottom : Int
)
