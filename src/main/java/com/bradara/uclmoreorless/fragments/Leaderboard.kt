/*
 * Shows a paged leaderboard in a RecyclerView: a header row with back and tab controls, one row
 * per entry, and a footer row. Choosing a tab or binding the footer calls loadLeaderBoard, which
 * asks LeaderboardViewModel for venue or MD data. The fragment observes the model's page and
 * new-data streams, clearing the adapter when page 1 arrives and appending each new batch. The
 * adapter and view holders send their change notifications through the fragment's binding, so they
 * work only while the view exists.
 */
package com.bradara.uclmoreorless.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.uclmoreorless.MoreOrLessActivity
import com.bradara.uclmoreorless.R
import com.bradara.uclmoreorless.api.model.Session
import com.bradara.uclmoreorless.databinding.MorlFragmentLeaderboardBinding
import com.bradara.uclmoreorless.databinding.MorlLeaderboardFooterBinding
import com.bradara.uclmoreorless.databinding.MorlLeaderboardHeaderBinding
import com.bradara.uclmoreorless.databinding.MorlLeaderboardItemBinding
import com.bradara.uclmoreorless.util.Tracker
import com.bradara.uclmoreorless.viewmodel.LeaderboardViewModel
import com.bradara.uclmoreorless.api.model.Leaderboard as LeaderboardEntry

class Leaderboard : Base() {
    /**
     * Starts on the venue board, because LEADERBOARD_VENUE is also 1.
     */
    private var selectedLeaderboard = 1
    private var _binding: MorlFragmentLeaderboardBinding? = null
    private val model by viewModels<LeaderboardViewModel>()

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * HEADER, FOOTER and ITEM are adapter view types. VENUE and MD are tab ids. ITEM and VENUE
         * share the value 1 but never meet in the same comparison.
         */
        private const val LEADERBOARD_HEADER = Int.MIN_VALUE
        private const val LEADERBOARD_FOOTER = Int.MAX_VALUE
        private const val LEADERBOARD_ITEM = 1
        private const val LEADERBOARD_VENUE = 1
        private const val LEADERBOARD_MD = 2
    }

    /**
     * A non-null type switches the tab and passes true as the model's second argument. A null type
     * reloads the current tab with false, which is how the footer asks for more.
     */
    fun loadLeaderBoard(type: Int? = null) {
        if (type != null) {
            selectedLeaderboard = type
        }
        if (this.selectedLeaderboard == LEADERBOARD_VENUE) {
            model.loadVenueData((activity as MoreOrLessActivity).api(), type != null)
        } else model.loadMdData((activity as MoreOrLessActivity).api(), type != null)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MorlFragmentLeaderboardBinding.inflate(inflater, container, false)
        // Each new view gets a fresh, empty adapter. The observers are bound to the view
        // lifecycle, so they stop when the view is destroyed.
        val adapter = LeaderboardAdapter(mutableListOf())
        model.getPage().observe(viewLifecycleOwner) { page ->
            if (page == 1) {
                adapter.reset()
            }
        }
        model.getNewData().observe(viewLifecycleOwner) { data ->
            adapter.addData(data)
        }

        binding.root.adapter = adapter
        binding.root.layoutManager = LinearLayoutManager((binding.root).context)

        // This first screen event always reports the venue board, with the session's venue as its
        // sub-type, whichever tab is selected.
        val value = (mainModel.session.value) as Session?

        Tracker.trackScreen(
            context,
            Tracker.Screen.LeaderboardVenue.getData(page_sub_type_value = value?.venue)
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means the adapter callbacks must not run after this point,
        // because they read binding.
        _binding = null
    }

    inner class LeaderboardAdapter(val data: MutableList<LeaderboardEntry>) :
        RecyclerView.Adapter<ViewHolder>() {
        init {
            this.setHasStableIds(true)
        }

        /**
         * After addAll, the first new row sits at data.size - newData.size + 1, shifted by one for
         * the header. For example, 3 old entries plus 2 new ones give positions 4 and 5, and the
         * footer moves to 6.
         */
        fun addData(newData: List<LeaderboardEntry>) {
            data.addAll(newData)
            binding.root.adapter?.notifyItemRangeInserted(data.size - newData.size + 1, newData.size)
        }

        /**
         * Adds two extra rows: the header at position 0 and the footer at the last position. Three
         * entries give a count of 5.
         */
        override fun getItemCount() = data.size + 2

        /**
         * Stable ids are turned on, so each position needs a fixed id. The header and footer take
         * the two Long extremes, and entries use their own id.
         */
        override fun getItemId(position: Int): Long {
            return when (position) {
                0 -> Long.MIN_VALUE
                itemCount - 1 -> Long.MAX_VALUE
                else -> (getItem(position)!!).id.toLong()
            }
        }

        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> LEADERBOARD_HEADER
                itemCount - 1 -> LEADERBOARD_FOOTER
                else -> LEADERBOARD_ITEM
            }
        }

        /**
         * Subtracts 1 to skip the header. It returns null for the header and footer, and those
         * binders ignore it.
         */
        private fun getItem(position: Int) =
            if (getItemViewType(position) == LEADERBOARD_ITEM) data[position - 1] else null

        /**
         * The size is captured before clear() so the removed range can still cover positions 1
         * through datasize. The header stays in place. An empty list notifies a range of zero
         * rows.
         */
        fun reset() {
            val datasize = data.size
            data.clear()

            binding.root.adapter?.notifyItemRangeRemoved(1, datasize)
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            holder.bindTo(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            when (viewType) {
                LEADERBOARD_HEADER -> {
                    val binding = MorlLeaderboardHeaderBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                    return HeaderViewHolder(binding)
                }
                LEADERBOARD_FOOTER -> {
                    val binding = MorlLeaderboardFooterBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                    return FooterViewHolder(binding)
                }
                else -> {
                        val binding = MorlLeaderboardItemBinding
                            .inflate(LayoutInflater.from(parent.context), parent, false)
                    return ItemViewHolder(binding)
                }
            }
        }
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bindTo(item: LeaderboardEntry?)
    }

    inner class HeaderViewHolder(private val binding: MorlLeaderboardHeaderBinding) : ViewHolder(binding.root) {
        init {
            binding.back.setOnClickListener {
                this@Leaderboard.activity?.onBackPressed()
            }
            // The venue view selects the venue board, and the venues view selects the MD board.
            // Each reloads the data, animates the tabs and records its own screen event.
            binding.venue.setOnClickListenerNoAnim {
                loadLeaderBoard(LEADERBOARD_VENUE)
                setupTabs()
                Tracker.trackScreen(
                    context,
                    Tracker.Screen.LeaderboardVenue.getData(page_sub_type_value = (mainModel.session.value as Session?)?.venue)
                )
            }
            binding.venues.setOnClickListenerNoAnim {
                loadLeaderBoard(LEADERBOARD_MD)
                setupTabs()
                Tracker.trackScreen(
                    context,
                    Tracker.Screen.LeaderboardAll.getData()
                )
            }
        }

        /**
         * The selected tab grows to full scale and takes the secondary color, while the other tab
         * shrinks to 0.8 and turns white. When animated, the color changes only after the 150 ms
         * scale animation ends.
         */
        private fun setupTabs(animate: Boolean = true) {
            val selectedTabColor = ContextCompat.getColor(itemView.context, R.color.morl_colorSecondary)
            val normalTabColor = ContextCompat.getColor(itemView.context, R.color.morl_colorWhite)
            val venueScale = if (selectedLeaderboard == LEADERBOARD_VENUE) 1.0f else 0.8f
            val mdScale = if (selectedLeaderboard == LEADERBOARD_MD) 1.0f else 0.8f
            val venueColor = if (selectedLeaderboard == LEADERBOARD_VENUE) selectedTabColor else normalTabColor
            val mdColor = if (selectedLeaderboard == LEADERBOARD_MD) selectedTabColor else normalTabColor
            if (animate) {
                binding.venue.animate().setDuration(150).scaleX(venueScale).scaleY(venueScale).withEndAction {
                    binding.venue.setTextColor(venueColor)
                }.start()
                binding.venues.animate().setDuration(150).scaleX(mdScale).scaleY(mdScale).withEndAction {
                    binding.venues.setTextColor(mdColor)
                }.start()
            } else {
                binding.venue.scaleX = venueScale
                binding.venue.scaleY = venueScale
                binding.venue.setTextColor(venueColor)
                binding.venues.scaleX = mdScale
                binding.venues.scaleY = mdScale
                binding.venues.setTextColor(mdColor)
            }
        }

        override fun bindTo(item: LeaderboardEntry?) {
            // Rebinding sets the tabs instantly, so a scrolled-back header matches
            // selectedLeaderboard without replaying the animation.
            setupTabs(false)
        }
    }

    inner class ItemViewHolder(private val binding: MorlLeaderboardItemBinding) :
        ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun bindTo(item: LeaderboardEntry?) {
            if (item != null) {

                binding.position.text = item.position.toString()
                binding.username.text = item.username
                // The spaces around the points are part of the displayed text.
                binding.points.text = " ${item.points} "

                // The venue line shows the venue and the match on a second line. It is hidden when
                // the venue is null or blank.
                if (!item.venue.isNullOrBlank()) {
                    binding.venue.visibility = View.VISIBLE
                    binding.venue.text = item.venue + "\n" + item.home_team + " - " + item.away_team
                } else binding.venue.visibility = View.GONE

                var color = R.color.morl_colorWhite
                var background = R.drawable.morl_ic_leaderbord_regular

                // The current user's row is highlighted first, so a user in position 1 gets the
                // self style rather than the leader style.
                if (item.user_uuid == (mainModel.user.value)?.first) {
                    background = R.drawable.morl_ic_leaderbord_self
                    color = R.color.morl_colorSecondary
                } else if (item.position == 1) {
                    background = R.drawable.morl_ic_leaderbord_leader
                    color = R.color.morl_colorAccent
                }

                // Each branch sets a color resource id, which is resolved to an actual color only
                // once here.
                color = ContextCompat.getColor(itemView.context, color)
                binding.positionContainer.setBackgroundResource(background)
                binding.username.setTextColor(color)
                binding.venue.setTextColor(color)
                binding.points.setTextColor(color)
            }
        }
    }

    inner class FooterViewHolder(binding: MorlLeaderboardFooterBinding) : ViewHolder(binding.root) {
        // Reaching the footer loads the next page of the current leaderboard
        override fun bindTo(item: LeaderboardEntry?) {
            // Passing no type keeps the selected tab and sends false to the model.
            loadLeaderBoard()
        }
    }

}
