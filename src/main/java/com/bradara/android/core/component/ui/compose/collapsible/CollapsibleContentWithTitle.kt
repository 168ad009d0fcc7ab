package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.club.CompetitionLabel
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Suppress("LongParameterList")
@Composable
fun CollapsibleContentWithTitle(
    title: String,
    competitionModel: CompetitionModel? = null,
    color: Color,
    initiallyExpanded: Boolean = false,
    showDivider: Boolean? = false,
    clickable: Boolean = false,
    autoCollapse: Boolean = true,
    titleStyle: TextStyle = UefaTheme.typography.title,
    titleColor: Color = UefaTheme.colors.content.primary,
    titlePadding: PaddingValues = PaddingValues(all = UefaTheme.sizes.spacing.medium),
    indicatorColor: Color = UefaTheme.colors.content.indicator,
    expandedState: MutableState<Boolean>? = null,
    openStateChanged: (Boolean) -> Unit,
    onDetailsClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // A caller-supplied expandedState takes over from local state. Otherwise initiallyExpanded
    // seeds the remembered state on first composition only, and later changes to it are ignored.
    val expanded = expandedState ?: remember { mutableStateOf(initiallyExpanded) }

    CollapsibleContentContainer(
        header = {
            Column {
                if (competitionModel != null) {
                    CompetitionLabel(competitionModel = competitionModel)
                }
                Box(modifier = Modifier.fillMaxWidth()) {
                    // This argument is the collapsed flag, so it is the inverse of expanded.
                    CollapsibleTitle(
                        title,
                        !expanded.value,
                        clickable,
                        titleStyle,
                        titleColor,
                        titlePadding,
                        indicatorColor
                    )
                    // The details link overlays the title's end edge and appears only when a
                    // callback is given.
                    if (onDetailsClick != null) {
                        Text(
                            text = LocalContext.current.getString(R.string.match_card_cta_match_detail),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = UefaTheme.sizes.spacing.medium)
                                .clickable(onClick = onDetailsClick),
                            color = UefaTheme.colors.accent.link,
                            style = UefaTheme.typography.body
                        )
                    }
                }
                // A null showDivider counts as false, and the divider shows only while collapsed.
                if (showDivider == true && !expanded.value) {
                    // Padding comes before background, so the 1dp line is inset horizontally
                    // rather than spanning the full width.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .padding(horizontal = UefaTheme.sizes.spacing.medium)
                            .background(UefaTheme.colors.content.divider)
                    )
                }
            }
        },
        content = content,
        clickable = clickable,
        expanded = expanded.value,
        onExpand = {
            when (autoCollapse) {
                // With autoCollapse false the flag is left unchanged here, so the header stays as
                // it was unless the caller updates expandedState in openStateChanged.
                true -> expanded.value = true
                false -> Unit
            }
            openStateChanged(true)
        },
        onCollapse = {
            if (autoCollapse) {
                expanded.value = false
            }
            openStateChanged(false)
        },
        color = color
    )
}
