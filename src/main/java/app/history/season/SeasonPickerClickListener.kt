package app.history.season

import android.view.View

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.helper.HistorySeasonSelectedListener

class SeasonPickerClickListener(
    private val listener: HistorySeasonSelectedListener?,
    private val viewModel: HistorySeasonsPickerItemViewModel,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Kind 0 tolerates a null listener; any other kind requires one and throws
     * NullPointerException when it is null.
     */
    override fun onClick(view: View?) {
        // 0 is the season hub top view, any other value is a season item
        when (kind) {
            0 -> listener?.onSeasonSelected(viewModel)
            else -> listener!!.onSeasonSelected(viewModel)
        }
    }
}
