/*
 * Loads broadcaster lists either for a date range or for a round, asking for page 0 with a size of
 * 200. Each response is mapped to its data. On any error, the stack trace is printed and an empty
 * list is emitted instead.
 */
package com.bradara.android.core.api.broadcaster

import android.content.Context
import com.bradara.android.core.api.broadcaster.model.BroadcasterResponse
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BroadcasterRepository {

    fun loadBroadcastersByDate(context: Context, startDate: Date?, endDate: Date?): SingleOnErrorReturn<*> {
        // A null startDate or endDate makes format throw here, before any request is built.
        val dateStart = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(startDate)
        val dateEnd = SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH).format(endDate)
        val broadcasters = BroadcasterApiFactory.createApi(context)
                .getBroadcastersByDate(dateStart, dateEnd, 0, 200)
        return SingleOnErrorReturn(
                SingleMap(broadcasters) { response: BroadcasterResponse -> response.data },
                { it.printStackTrace(); emptyList() },
                null)
    }

    fun loadBroadcastersByRound(context: Context, round: String?): SingleOnErrorReturn<*> {
        val broadcasters = BroadcasterApiFactory.createApi(context)
                .getBroadcastersByRound(round, region = null, page = 0, size = 200)
        return SingleOnErrorReturn(
                SingleMap(broadcasters) { response: BroadcasterResponse -> response.data },
                { it.printStackTrace(); emptyList() },
                null)
    }
}
