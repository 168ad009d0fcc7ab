package com.bradara.gaminghub.uclfantasy.business.domain.overview

/**
 * The manage-team card kinds, named as the gamer card's "utCode" names them: their title and
 * call-to-action translation keys, and the title used when no translation exists.
 */
enum class TeamCardEnum(val trans: String, val ctaTrans: String, val defaultText: String) {
    UT_TRF("makeTransfersLabel", "makeTransfers", "Make your transfers"),
    UT_SUB("makeSubstitutionsLabel", "makeSubstitutions", "Make your substitutions")
}
