/*
 * Wraps the built article parameters that a Success state carries.
 */
package com.bradara.feature.playerranking.subscreens.howitworks

import com.bradara.feature.core.navigation.ArticleDetailParams

data class PlayerRankingHowItWorksScreenState(val params: ArticleDetailParams)
