/*
 * One quiz question with two answers, a result and an order. TYPE_MORE and TYPE_LESS hold the
 * "more" and "less" strings.
 */
package com.bradara.uclmoreorless.api.model

data class Question(
    val uuid: String,
    val name: String,
    val answer_1: String,
    val answer_2: String,
    val result: String,
    val order: Int
) {
    companion object {
        const val TYPE_MORE = "more"
        const val TYPE_LESS = "less"
    }
}
