/*
 * Polls draws repeatedly and pushes changed versions to every registered caller channel. Callers
 * get a channel by name from getChannel, then startPollingWithIds loads the draws, optionally
 * publishes them, and starts polling in the shared ioCs scope. Each tick force-refreshes a draw,
 * sends it if it changed, and reschedules itself by status. Polling stops once the channels map is
 * empty or holds a closed channel.
 */
package com.bradara.feature.draw.api.service

import com.bradara.feature.core.utils.date.diffInSeconds
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIModel.Status.StatusEnum
import com.bradara.feature.draw.api.repository.IDrawRepository
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class DrawPollingService @Inject constructor(
    private val repository: IDrawRepository,
    private val ioCs: CoroutineScope,
) {

    /**
     * Keyed by caller name; Channel() is a rendezvous channel, so each send suspends until that
     * caller receives.
     */
    private val channels = ConcurrentHashMap<String, Channel<DrawAPIModel>>()

    private fun startPollingInternal(
        dataModel: List<DrawAPIModel>,
        delayMs: Long = 0L
    ) {
        ioCs.launch {
            delay(delayMs)
            when {
                // Poll only while there are channels and every one of them is still open
                channels.isNotEmpty() && channels.all { !it.value.isClosedForSend } -> {
                    dataModel.forEach {
                        // Forcing a refresh bypasses the cache, and the repository writes the
                        // fresh draw back into it.
                        val resp = repository.getDrawDetails(true,id = it.drawId)
                        var pollAgain = true
                        // A null response sends nothing and ends polling for this draw.
                        resp?.let { direResponse ->
                            if (direResponse != it) {
                                channels.values.forEach { channel ->
                                    try {
                                        channel.send(direResponse)
                                    } catch (e: ClosedSendChannelException) {
                                    }
                                }
                            }
                            when (direResponse.status.currentStatus) {
                                StatusEnum.LIVE -> {}

                                // 12 * 60 * 60 is twelve hours in seconds: an upcoming draw at or
                                // above that diffInSeconds value stops, as does a finished one at
                                // or below minus one hour; other statuses keep polling.
                                StatusEnum.UPCOMING -> if ((direResponse.date.diffInSeconds(
                                        Date()
                                    ) >= 12 * 60 * 60)
                                ) pollAgain = false

                                StatusEnum.FINISHED -> if (direResponse.date.diffInSeconds(
                                        Date()
                                    ) <= -1 * 60 * 60
                                ) pollAgain = false
                            }
                            if (pollAgain) {
                                val interval = if (direResponse.status.currentStatus == StatusEnum.LIVE) {
                                    15 * 1000L
                                } else {
                                    30 * 1000L
                                }
                                // Each draw reschedules alone, so a first tick over three draws
                                // becomes three independent chains, each waiting 15 s while live
                                // and 30 s otherwise.
                                startPollingInternal(listOf(direResponse), interval)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * The lock covers only the launch; loading and publishing run later in ioCs without it.
     */
    @Synchronized
    fun startPollingWithIds(ids: List<String>, publishBeforePollingPhase: Boolean): Job =
        ioCs.launch {
            // Reads the cache first, so the initial publish may carry cached copies; the first
            // poll tick then runs with no delay.
            val drawsModel = repository.getDetails(ids)
            if (publishBeforePollingPhase) {
                channels.values.forEach { channel ->
                    drawsModel.forEach {
                        try {
                            channel.send(it)
                        } catch (e: ClosedSendChannelException) {
                        }
                    }
                }
            }
            startPollingInternal(dataModel = drawsModel)
        }

    fun getChannel(caller: String): Channel<DrawAPIModel> {
        return if (channels[caller] != null) {
            channels[caller]!!
        } else {
            val newChannel =
                Channel<DrawAPIModel>()
            channels[caller] = newChannel
            newChannel
        }
    }

    fun removeChannel(caller: String) {
        // Closing before removing makes later sends throw ClosedSendChannelException, which the
        // senders catch, and a tick that checks in between stops.
        channels[caller]?.close()
        channels.remove(caller)
    }
}
