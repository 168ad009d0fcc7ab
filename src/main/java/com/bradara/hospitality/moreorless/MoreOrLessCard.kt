package com.bradara.hospitality.moreorless

/**
 * The hospitality hub's More-or-Less card is the game's card (it opens the game for its match).
 */
typealias MoreOrLessCard = com.bradara.uclmoreorless.MoreOrLessCard
