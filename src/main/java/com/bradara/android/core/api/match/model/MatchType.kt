/*
 * Kinds of fixture a match can be; optional in MatchJsonAdapter.
 */
package com.bradara.android.core.api.match.model

@Suppress("unused")
enum class MatchType {
  FIRST_LEG, SECOND_LEG, GROUP_STAGE, SINGLE, REPLAY
}
