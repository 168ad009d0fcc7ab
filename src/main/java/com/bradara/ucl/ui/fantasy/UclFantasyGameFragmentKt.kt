/*
 * Names shared by the fantasy screens: the module path "Games/uclfantasy" and the back-stack id.
 */
@file:JvmName("UclFantasyGameFragmentKt")

package com.bradara.ucl.ui.fantasy

const val FANTASY_GAME_NAME = "uclfantasy"
internal const val FANTASY_MODULE_NAME = "Games/$FANTASY_GAME_NAME"
const val STACK_ID = "STACK-FANTASY"
