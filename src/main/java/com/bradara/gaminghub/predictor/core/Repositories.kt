/*
 * Mutable holder for DB and API; destructuring it, as in val (db, api), throws if either is still
 * unassigned.
 */
package com.bradara.gaminghub.predictor.core

import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.db.DB

class Repositories {
    lateinit var db: DB
    lateinit var api: API

    operator fun component1(): DB = db
    operator fun component2(): API = api
}
