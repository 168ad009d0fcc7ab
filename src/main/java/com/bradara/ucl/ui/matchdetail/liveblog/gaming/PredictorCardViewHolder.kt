/*
 * Supplies the view holder for the predictor card in the live-blog gaming list; the private
 * constructor means the companion factory is the only way to build one.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bradara.ucl.R
import kotlin.jvm.JvmStatic

class PredictorCardViewHolder private constructor(itemView: View) : BaseGameItemViewHolder(itemView) {

    override fun bind(item: GameItem, onGameDismissListener: GamingItemsCardViewHolder.OnGameDismissListener?) {
    }

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): PredictorCardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passing false lets the parent supply layout params but leaves the view unattached,
            // so the list can add it itself.
            val view = layoutInflater.inflate(R.layout.card_predictor_card, parent, false)

            return PredictorCardViewHolder(view)
        }
    }
}
