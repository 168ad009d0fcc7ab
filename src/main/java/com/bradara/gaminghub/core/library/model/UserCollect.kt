package com.bradara.gaminghub.core.library.model

/**
 * The answer of collecting achievements (v2/achievements/collect_global).
 * The app declares the call but doesn't make it, so nothing reads its fields.
 */
class UserCollect
