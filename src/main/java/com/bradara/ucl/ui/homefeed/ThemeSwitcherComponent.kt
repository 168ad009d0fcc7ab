/*
 * Draws the competition switcher sheet content inside the app theme, keeping the theme and the
 * selected id in local Compose state. Each competition model is wrapped as a switcher row. When a
 * row is picked, the caller's setCompetition runs first. After that the selected id is updated and
 * the theme is read again from the provider, so the open sheet restyles if the provider's theme
 * changed with the new competition.
 */
package com.bradara.ucl.ui.homefeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.compose.competition.CompetitionItemModel
import com.bradara.android.core.component.ui.compose.switcher.SwitcherBottomSheetContentComponent
import com.bradara.android.core.component.ui.compose.switcher.SwitcherItem
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.uel.R

@Composable
fun ThemeSwitcherComponent(
    themeProvider: ThemeProvider,
    data: List<CompetitionItemModel>,
    selectedCompetition: CompetitionItemModel,
    setCompetition: (CompetitionItemModel) -> Unit
) {
    // Both states are remembered without keys. Later values of themeProvider or
    // selectedCompetition from the caller therefore do not reset them while this composable stays
    // in the composition.
    val themeState = remember {
        mutableStateOf<Theme>(themeProvider.theme)
    }
    // The picked competition is marked active while the sheet stays open.
    val selectedId = remember { mutableStateOf(selectedCompetition.id) }

    ProvideUefaTheme(themeState.value) {
        SwitcherBottomSheetContentComponent(
            items = data.map { CompetitionSwitcherItem(it) },
            title = LocalContext.current.getString(R.string.core_switch_competition),
            selectedId = selectedId.value,
            onItemSelected = {
                setCompetition((it as CompetitionSwitcherItem).competition)
                selectedId.value = it.id
                themeState.value = themeProvider.theme
            }
        )
    }
}

/**
 * A competition as a row of the switcher: its logo and name, told apart by the competition id.
 */
private class CompetitionSwitcherItem(val competition: CompetitionItemModel) : SwitcherItem {
    /**
     * Compared with selectedId to mark the active row, so two competitions sharing an id would
     * both show as selected.
     */
    override val id: String = competition.id
    override val label: String = competition.title
    /**
     * A row has no subtitle and no image URL; its picture comes only from the drawable in iconRes.
     */
    override val subtitle: String? = null
    override val icon: Int? = competition.iconRes
    override val imageUrl: String? = null
}
