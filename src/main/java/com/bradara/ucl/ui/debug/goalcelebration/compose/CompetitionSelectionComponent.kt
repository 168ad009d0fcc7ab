package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.bradara.ucl.ui.debug.goalcelebration.CompetitionSelectorData

/* Composable for a competition selector component.
 * If the input data is not null it will be shown in the text field.
 */
@Composable
fun CompetitionSelectionComponent(
    data: CompetitionSelectorData?,
    competitions: List<CompetitionSelectorData>?,
    onCompetitionSelected: (CompetitionSelectorData) -> Unit
) {
    // The text field and the dropdown share this flag; remember keeps it across recompositions.
    val expanded = remember { mutableStateOf(false) }
    val text = data?.let { "${it.name} - ${it.id}" } ?: "Select a competition"
    GenericTextFieldSelector(
        expandedState = expanded,
        labelText = "Competition",
        contentText = text
    )
    // Dropdown rows show only the name, while the field above shows name and id.
    GenericDropDown(
        mExpanded = expanded,
        items = competitions,
        onItemSelected = {
            onCompetitionSelected(it)
        },
        displayNameBuilder  = { "${it.name}" }
    )
}
