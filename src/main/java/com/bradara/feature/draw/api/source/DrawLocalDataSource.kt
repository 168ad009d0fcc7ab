/*
 * Caches draws in memory by draw id and stamps each one with the time it was stored. A read
 * returns the draw only while it is at most 900 seconds old. A stale entry is removed at that
 * read.
 */
package com.bradara.feature.draw.api.source

import com.bradara.feature.core.utils.date.diffInSeconds
import com.bradara.feature.draw.api.models.DrawAPIModel
import java.util.Date
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DrawLocalDataSource @Inject constructor() {
    private data class Record(val cacheDate: Date, val draw: DrawAPIModel)

    private val records = LinkedHashMap<String, Record>()

    companion object {
        private const val ExpirationInSeconds = 900 // 15 minutes.
    }

    fun getCachedDraw(id: String): DrawAPIModel? {
        val record = records[id]
        if (record != null) {
            val diff = Date().diffInSeconds(record.cacheDate)
            // A diff of exactly 900 still returns the draw, because only larger values evict it.
            return if (diff > ExpirationInSeconds) {
                records.remove(id)
                null
            } else {
                record.draw
            }
        } else {
            return null
        }
    }

    fun cacheDraw(draw: DrawAPIModel) {
        // Storing a draw whose id is already cached replaces the old entry and restarts its clock.
        records[draw.drawId] = Record(cacheDate = Date(), draw = draw)
    }
}
