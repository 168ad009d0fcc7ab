/*
 * Lists the badge variants that Status can draw as three flags. isCorrect picks the icon and the
 * result colour, isSolid fills the circle, and isTinted applies the result colour. The Simple
 * entries repeat the flags of Correct and Wrong.
 */
package com.bradara.gaminghub.bracket.core.ui

enum class StatusType(val isCorrect: Boolean, val isSolid: Boolean, val isTinted: Boolean) {
    Correct(isCorrect = true, isSolid = false, isTinted = false),
    Wrong(isCorrect = false, isSolid = false, isTinted = false),
    CorrectSimple(isCorrect = true, isSolid = false, isTinted = false),
    WrongSimple(isCorrect = false, isSolid = false, isTinted = false),
    WrongTinted(isCorrect = false, isSolid = false, isTinted = true),
    CorrectSolid(isCorrect = true, isSolid = true, isTinted = false),
    WrongSolid(isCorrect = false, isSolid = true, isTinted = false),
    CorrectSolidTinted(isCorrect = true, isSolid = true, isTinted = true),
    WrongSolidTinted(isCorrect = false, isSolid = true, isTinted = true),
}
