package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

/**
 * Returns a count template whose {remaining} and {totCount} placeholders callers must replace.
 */
val PlayerCountFormat = {
    "{remaining} of {totCount}"
}
