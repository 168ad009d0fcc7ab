package com.bradara.gaminghub.predictor.core.util

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel

/**
 * Utility class for handling deep links within the application.
 */
object DeepLinking {

    /**
     * Enum representing the various deep link segments used for routing within the application.
     * Each segment corresponds to a specific destination or feature of the app.
     */
    enum class Segments(val segment: String) {
        /**
         * The segment string, not the constant name, is what goes into generated links and what
         * parseDeepLink matches, so LEAGUE_JOIN appears in URLs as "group_join".
         */
        LEAGUE_JOIN("group_join"),
        MATCH_PREDICT("match_predict"),
        MATCH_BREAKDOWN("match_breakdown"),
        LEADERBOARD_GLOBAL("leagues/leaderboard/global")
    }

    /**
     * Generates a deep link string based on the given parameters and segment.
     *
     * @param params The [Params] object containing parameters for constructing the deep link URL
     * @param segment The [Segments] value defining the specific segment of the deep link
     * @param param An optional additional parameter to append to the deep link
     * @return A formatted deep link string
     */
    fun getDeepLink(params: Params, segment: Segments, param: String? = null): String {
        // {env} and {lang} stay as placeholders here; gameId is inlined directly. For gameId "7",
        // MATCH_PREDICT and param "42" this gives ".../{lang}/7/match_predict/42"; a null param
        // adds no trailing slash.
        val deepLink =
            "https://gaming{env}.sportsgame.example/{lang}/${params.gameId}/${segment.segment}${param?.let { "/$it" } ?: ""}"
        // Fills {env} and {lang} from config. {gameId} is already filled in above, so the default
        // empty gameId has nothing to replace.
        return deepLink.formatApiEndpoint()
    }

    /**
     * Parses a deep link and extracts the relevant parameter for the given segment.
     * If the segment matches the current link, the [action] callback is invoked with the extracted parameter.
     *
     * @param viewModel The [MainViewModel] containing the pending deep link
     * @param segment The [Segments] value to match against the pending deep link
     * @param action A callback to handle the extracted parameter or null if the segment matches but no parameter is found
     */
    fun parseDeepLink(viewModel: MainViewModel, segment: Segments, action: (link: String?) -> Unit) {
        // A null or empty pending link never invokes action.
        if (viewModel.pendingDeepLink.value.isNullOrEmpty().not()) {
            val uri = Uri.parse(viewModel.pendingDeepLink.value)
            // Matches the segment at any position in the path, not only the last one.
            if (uri.pathSegments.contains(segment.segment)) {
                // The last path segment is passed, so ".../match_predict/42" gives "42" and
                // ".../match_predict" gives null.
                if (uri.lastPathSegment != segment.segment) {
                    action(uri.lastPathSegment)
                } else {
                    action(null)
                }
            }
        }
    }

    /**
     * A Jetpack Compose effect that triggers deep link parsing whenever the pending deep link changes.
     * Uses [LaunchedEffect] to observe the deep link and invoke [parseDeepLink].
     *
     * @param viewModel The [MainViewModel] containing the pending deep link
     * @param segment The [Segments] value to match against the pending deep link
     * @param action A callback to handle the extracted parameter or null if the segment matches but no parameter is found
     */
    @Composable
    fun Effect(viewModel: MainViewModel, segment: Segments, action: (String?) -> Unit) {
        // Keyed on the link value, so parsing runs again only when the value changes. Setting the
        // same link again does not re-run it.
        LaunchedEffect(viewModel.pendingDeepLink.value) {
            parseDeepLink(viewModel, segment, action)
        }
    }
}
