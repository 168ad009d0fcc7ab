/*
 * Formats a nullable rank for display.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.leagues

/**
 * Null yields "-", while "5" yields "#5".
 */
fun String?.asRank() = this?.let { "#%s".format(this) } ?: "-"
