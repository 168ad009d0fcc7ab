/*
 * Holds a deadline string, an optional fixture and an untyped, nullable scoring value.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.live

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture

data class Live(
    val deadline: String,
    val fixture: Fixture?,
    val scoring: Any?
)
