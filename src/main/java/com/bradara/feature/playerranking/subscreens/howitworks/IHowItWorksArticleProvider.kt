/*
 * Returns the article URL string for a competition, or null.
 */
package com.bradara.feature.playerranking.subscreens.howitworks

interface IHowItWorksArticleProvider {
    fun getArticleUrl(competitionId: String): String?
}
