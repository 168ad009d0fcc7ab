/*
 * Contract for supplying requested feed item ids and resetting feed configuration.
 */
package com.bradara.feature.homefeed.data.repository.config

interface IHomeFeedRepositoryConfig {
    fun getFeedItemIds(): ArrayList<String>
    fun resetFeedConfig()
}
