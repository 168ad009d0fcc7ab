package com.bradara.gaminghub.uclfantasy.business.domain.player

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex

/** The short name of the position this number stands for ("GK"); empty for an unknown number. */
fun Int.getStringBySkillId(): String = getSkillBasedOnIndex(this)?.short.orEmpty()
