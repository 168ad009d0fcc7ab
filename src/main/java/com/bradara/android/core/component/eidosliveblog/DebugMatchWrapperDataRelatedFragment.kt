/*
 * Builds the debug screen in Compose: onCreateView hosts InitViewContent, and the composables
 * below give it a match-ID field, a radio list drawn from detailTypes and a Confirm button. The
 * caller owns the typed ID as a MutableState<String> and passes it to both the field and the
 * button, so the button acts on whatever was typed last. The caller also passes the selected pair.
 * Hilt fills the injected fields when the fragment is attached, which is before the view is
 * created. onDestroyView clears the disposables.
 */
package com.bradara.android.core.component.eidosliveblog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.service.MatchService
import com.bradara.feature.core.navigation.MatchGroupDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Debug screen: loads the match of a typed match ID and opens one of the screens built from its
 * match wrapper (match detail, head to head, form guide, injuries or statistics).
 */
@FragmentWithArgs
@AndroidEntryPoint(Fragment::class)
class DebugMatchWrapperDataRelatedFragment : Hilt_DebugMatchWrapperDataRelatedFragment() {

    /**
     * The screens the Confirm button can lead to; detailTypes lists each of them once with its
     * label.
     */
    enum class OpenType {
        MATCH_DETAIL, HEAD_TO_HEAD, FORM_GUIDE, INJURIES, STATS
    }

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var matchService: MatchService

    // The screens are opened through the openers of the app's configuration.
    val matchDetailOpener: MatchDetailOpener
        get() = UefaCoreConfiguration.current.openers.matchDetailOpener

    /**
     * Both opener getters read the configuration on every access rather than keeping a copy, so
     * they follow whichever configuration is current.
     */
    val matchGroupDetailOpener: MatchGroupDetailOpener
        get() = UefaCoreConfiguration.current.openers.matchGroupDetailOpener

    @Inject
    lateinit var navigator: Navigator

    // Match loads started by the Confirm button; cleared with the view.
    val disposables = CompositeDisposable()

    // The choices of the radio group, each type with its label; the first one is preselected.
    val detailTypes: List<Pair<OpenType, String>> = listOf(
        OpenType.MATCH_DETAIL to "Match detail",
        OpenType.HEAD_TO_HEAD to "Head to head",
        OpenType.FORM_GUIDE to "Form guide",
        OpenType.INJURIES to "Injuries",
        OpenType.STATS to "Statistics",
    )

    /**
     * The content is a plain ComposeView, and InitViewContent is handed the fragment itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                InitViewContent(this@DebugMatchWrapperDataRelatedFragment)
            }
        }

    override fun onDestroyView() {
        // clear() disposes every running load but leaves the container usable, so loads work again
        // when the fragment creates a new view. Doing it before super stops results from reaching
        // a view that is gone.
        disposables.clear()
        super.onDestroyView()
    }

    @Composable
    fun InputMatchIdComponent(state: MutableState<String>) {
        // The field shows state.value, and edits go back through MatchIdChangeListener; singleLine
        // keeps the ID on one line.
        TextField(
            value = state.value,
            onValueChange = MatchIdChangeListener(state),
            label = { MatchIdLabel() },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)
        )
    }

    /**
     * Draws one row per entry of detailTypes. A row counts as selected when its pair equals
     * selected, which compares the type and the label by value.
     */
    @Composable
    fun RadioButtonDetailTypeComponent(
        modifier: Modifier,
        selected: Pair<OpenType, String>,
        onSelected: (Pair<OpenType, String>) -> Unit
    ) {
        Column(modifier) {
            detailTypes.forEach { typePair ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = typePair == selected, onClick = DetailTypeSelectAction(onSelected, typePair))
                ) {
                    // The radio button gets its own action with the same pair as the row, so a tap
                    // on the dot and a tap anywhere on the row both report that pair.
                    RadioButton(selected = typePair == selected, onClick = DetailTypeRadioButtonAction(onSelected, typePair))
                    Text(typePair.second)
                }
            }
        }
    }

    @Composable
    fun ConfirmatButtonComponent(modifier: Modifier, state: MutableState<String>, typePair: Pair<OpenType, String>) {
        // The action receives the fragment, the typed-ID state and the pair chosen in the radio
        // group.
        Button(onClick = ConfirmatButtonAction(this, state, typePair), modifier = modifier) {
            Text("Confirm")
        }
    }
}
