/*
 * Holds the API and DB shared via LocalRepositories; both must be assigned before reading or
 * destructuring.
 */
package com.bradara.gaminghub.bracket.core

import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.db.DB

internal class Repositories() {
    lateinit var api: API
    lateinit var db: DB

    // Allows destructuring as (db, api)
    operator fun component1(): DB = db

    operator fun component2(): API = api
}
