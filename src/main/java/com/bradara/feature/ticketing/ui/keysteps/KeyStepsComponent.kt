/*
 * Renders a "key steps" list in Compose: a title, one row per main step, an optional block of
 * extra steps behind a show more/less header, and an optional disclaimer. Each step row goes
 * through StepsItemComponent, which wraps StepsAccordion in StepsTimeLine so a vertical line is
 * drawn behind the 40dp round indicators and links the rows. Which indicator a row shows depends
 * on the step's isExpanded value and its indicatorType, and the two must agree or composition
 * throws. These composables hold no state of their own: expansion flags come from the model, and
 * clicks are passed out through callbacks.
 */
package com.bradara.feature.ticketing.ui.keysteps

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.ticketing.ui.models.StepsIndicatorType
import com.bradara.uel.R

/**
 * Draws a faint 1dp full-width rule, a section-sized gap, and then the text in the secondary
 * colour at 70% alpha.
 */
@Composable
fun DisclaimerComponent(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = UefaTheme.sizes.spacing.sectionPadding)
    ) {
        // The separator colour at 10% alpha makes the rule read as a hairline rather than a solid
        // divider.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    UefaTheme.colors.content.separator.copy(alpha = 0.1f)
                )
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.sectionPadding))
        Text(
            text = text,
            color = UefaTheme.colors.content.secondary.copy(alpha = 0.7f),
            style = UefaTheme.typography.disclaimer
        )
    }
}

/**
 * The title and disclaimer default to string resources. Passing null as the disclaimer hides it
 * even when the model's showDisclaimer is true.
 */
@Composable
fun StepsComponent(
    keyStepsUIModel: KeyStepsUIModel,
    title: String = stringResource(R.string.core_lib_ticketing_key_steps_title),
    disclaimer: String? = stringResource(R.string.core_lib_ticketing_key_steps_disclaimer),
    onMainStepClicked: (KeyStepsUIModel.UIStep) -> Unit,
    onShowMoreStepClicked: (KeyStepsUIModel.UIStep) -> Unit,
    onShowMoreClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = UefaTheme.colors.background.surface, shape = RectangleShape)
            .padding(UefaTheme.sizes.spacing.sectionPadding)
    ) {
        Text(
            text = title,
            color = UefaTheme.colors.content.primary,
            style = UefaTheme.typography.title
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.sectionPadding))
        // For an empty mainSteps list lastIndex is -1, and the loop below simply draws nothing.
        val lastIndex = keyStepsUIModel.mainSteps.lastIndex
        // With three main steps and hasMoreSteps false, indices 0 and 1 get a trailing spacer and
        // index 2 does not; with hasMoreSteps true, all three get one.
        keyStepsUIModel.mainSteps.forEachIndexed { index, step ->
            // The last main step only gets a spacer when the "show more" section follows it
            StepsItemComponent(
                step = step,
                showSpacer = (keyStepsUIModel.hasMoreSteps || index != lastIndex),
                onClick = { onMainStepClicked(step) }
            )
        }
        // The extra steps are composed only while the model's isExpanded is true, and each one
        // always gets a trailing spacer because the header follows it.
        if (keyStepsUIModel.hasMoreSteps) {
            UpCollapsibleContentContainer(
                isExpanded = keyStepsUIModel.isExpanded,
                onUpCollapsibleContentContainerClicked = { onShowMoreClicked() },
                expanded = {
                    keyStepsUIModel.moreSteps.forEach { step ->
                        StepsItemComponent(step = step, showSpacer = true, onClick = {
                            onShowMoreStepClicked(
                                step
                            )
                        })
                    }
                },
                header = {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = UefaTheme.sizes.spacing.itemGap)
                            .fillMaxWidth()
                    ) {
                        // The arrow icon and the label both follow the same isExpanded flag. When
                        // collapsed, the show-more string is formatted with the count of
                        // moreSteps, so four extra steps pass 4 as its argument.
                        ShowMoreLessIconIndicator(keyStepsUIModel.isExpanded)
                        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.iconTextGap))
                        Text(
                            text = if (!keyStepsUIModel.isExpanded) stringResource(
                                R.string.core_lib_ticketing_key_steps_show_more,
                                keyStepsUIModel.moreSteps.size
                            ) else stringResource(R.string.core_lib_ticketing_key_steps_show_less),
                            color = UefaTheme.colors.brand.highlight,
                            style = UefaTheme.typography.showMore
                        )
                    }
                }
            )
        }
        // Both the model flag and a non-null disclaimer are needed for the disclaimer to appear.
        if (keyStepsUIModel.showDisclaimer && disclaimer != null) DisclaimerComponent(disclaimer)
    }
}

/**
 * Reads step.isExpanded.value during composition, and that value chooses the indicator and the
 * height of the trailing gap.
 */
@Composable
fun StepsItemComponent(step: KeyStepsUIModel.UIStep, showSpacer: Boolean, onClick: () -> Unit) {
    StepsTimeLine {
        StepsAccordion(
            step = step,
            onClick = onClick,
            indicator = {
                val stepIndicatorType = step.indicatorType
                if (step.isExpanded.value) {
                    // The indicator mapping is strict. An expanded step whose indicatorType is a
                    // Default variant throws IllegalArgumentException, so the model must switch
                    // indicatorType whenever it switches isExpanded.
                    when (stepIndicatorType) {
                        StepsIndicatorType.ActiveIndicatorIcon -> ActiveStepsIconIndicator()
                        StepsIndicatorType.ActiveIndicatorNoIcon -> ActiveStepsNoIconIndicator()
                        is StepsIndicatorType.ActiveIndicatorNumber -> ActiveStepsNumberIndicator(
                            stepIndicatorType.number
                        )

                        else -> throw IllegalArgumentException(
                            "stepIndecatorType for expanded step must be " +
                                    "ActiveIndicatorIcon, ActiveIndicatorNoIcon or ActiveIndicatorNumber"
                        )
                    }
                } else {
                    // The collapsed branch mirrors the expanded one: any Active variant reaching
                    // it throws, so a collapsed step needs DefaultIndicatorIcon,
                    // DefaultIndicatorNoIcon or DefaultIndicatorNumber.
                    when (stepIndicatorType) {
                        StepsIndicatorType.DefaultIndicatorIcon -> DefaultStepsIconIndicator()
                        StepsIndicatorType.DefaultIndicatorNoIcon -> DefaultStepsNoIconIndicator()
                        is StepsIndicatorType.DefaultIndicatorNumber -> DefaultStepsNumberIndicator(
                            stepIndicatorType.number
                        )

                        else -> throw IllegalArgumentException(
                            "stepIndecatorType for collapsed step must be " +
                                    "DefaultIndicatorIcon, DefaultIndicatorNoIcon or DefaultIndicatorNumber"
                        )
                    }
                }
            }
        )
        // The gap is part of the timeline column, so the line is drawn through it too. Expanded
        // steps get expandedItemGap; collapsed steps get itemGap.
        if (showSpacer) {
            Spacer(
                modifier = Modifier.height(
                    if (step.isExpanded.value) UefaTheme.sizes.spacing.expandedItemGap
                    else UefaTheme.sizes.spacing.itemGap
                )
            )
        }
    }
}

/**
 * Wraps its content in a column and draws a 2dp vertical line behind it, from the top edge to the
 * column's full height. Stacked items therefore form one continuous line.
 */
@Composable
fun StepsTimeLine(content: @Composable ColumnScope.() -> Unit) {
    // The line uses the border colour at 35% alpha.
    val stepsTimeLineColor: Color = UefaTheme.colors.content.border.copy(alpha = 0.35f)
    Column(
        modifier = Modifier
            .drawBehind {
                // Vertical line running through the centre of the 40dp step indicators
                val width = 2.dp.toPx()
                // With a 2dp stroke this is 1dp + 20dp = 21dp from the left edge, so the stroke
                // spans 20dp to 22dp. The 20dp matches half of the 40dp indicator width.
                val lineCenter = (width / 2) + 20.dp.toPx()
                drawLine(
                    color = stepsTimeLineColor,
                    start = Offset(lineCenter, 0f),
                    end = Offset(lineCenter, size.height),
                    strokeWidth = width
                )
            },
        content = content
    )
}

/**
 * Column that places the optional expanded content above a clickable header. animateContentSize
 * animates the height change when that content appears or goes away.
 */
@Composable
fun UpCollapsibleContentContainer(
    isExpanded: Boolean,
    onUpCollapsibleContentContainerClicked: () -> Unit,
    expanded: @Composable ColumnScope.() -> Unit,
    header: @Composable BoxScope.() -> Unit
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .animateContentSize()) {
        // Because the expanded content is emitted before the header, the list grows upward above
        // the header, and the header stays at the bottom.
        if (isExpanded) expanded()
        // The whole header box is the click target; it reports only the click, and the caller
        // decides the new expanded state.
        Box(modifier = Modifier
            .wrapContentHeight()
            .clickable { onUpCollapsibleContentContainerClicked() }
        ) {
            header()
        }
    }
}

/**
 * Active indicators are 40dp circles filled with the highlight colour. RoundedCornerShape(50)
 * means a 50% corner radius, which gives a circle. This one shows a 24dp check icon.
 */
@Composable
fun ActiveStepsIconIndicator() {
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(UefaTheme.colors.brand.highlight, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = UefaTheme.colors.brand.onHighlight
        )
    }
}

/**
 * Same filled circle as the active icon indicator, with a 12dp dot in the onHighlight colour
 * instead of the check.
 */
@Composable
fun ActiveStepsNoIconIndicator() {
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(UefaTheme.colors.brand.highlight, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(UefaTheme.colors.brand.onHighlight, RoundedCornerShape(50))
        )
    }
}

/**
 * Filled active circle that shows the given text, which the step model supplies as its number.
 */
@Composable
fun ActiveStepsNumberIndicator(text: String) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(UefaTheme.colors.brand.highlight, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = UefaTheme.colors.brand.onHighlight,
            style = UefaTheme.typography.indicatorNumber
        )
    }
}

/**
 * Default indicators are 40dp surface-coloured circles with a 2dp border. The border is drawn
 * before the background in the modifier chain, and the check uses the inactive colour.
 */
@Composable
fun DefaultStepsIconIndicator() {
    Box(
        modifier = Modifier
            .size(40.dp)
            .border(
                width = 2.dp,
                color = UefaTheme.colors.content.border,
                shape = RoundedCornerShape(50)
            )
            .background(UefaTheme.colors.background.surface, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = UefaTheme.colors.brand.inactive
        )
    }
}

/**
 * Bordered default circle with a 12dp dot in the inactive colour.
 */
@Composable
fun DefaultStepsNoIconIndicator() {
    Box(
        modifier = Modifier
            .size(40.dp)
            .border(
                width = 2.dp,
                color = UefaTheme.colors.content.border,
                shape = RoundedCornerShape(50)
            )
            .background(UefaTheme.colors.background.surface, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(UefaTheme.colors.brand.inactive, RoundedCornerShape(50))
        )
    }
}

/**
 * Bordered default circle showing the number text. Unlike the other default indicators, its border
 * uses the border colour at 30% alpha, so it looks lighter.
 */
@Composable
fun DefaultStepsNumberIndicator(text: String) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .border(
                width = 2.dp,
                color = UefaTheme.colors.content.border.copy(alpha = 0.3f),
                shape = RoundedCornerShape(50)
            )
            .background(UefaTheme.colors.background.surface, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = UefaTheme.colors.brand.inactive,
            style = UefaTheme.typography.indicatorNumber
        )
    }
}

/**
 * A 24dp highlight circle with a 12x7dp arrow image, tinted onHighlight. The arrow points down
 * when collapsed and up when expanded.
 */
@Composable
fun ShowMoreLessIconIndicator(expanded: Boolean) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(UefaTheme.colors.brand.highlight, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = drawablePainter(if (!expanded) R.drawable.ic_pk_expand_down else R.drawable.ic_pk_expand_up),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .width(12.dp)
                .height(7.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.brand.onHighlight)
        )
    }
}

/**
 * Lays out the supplied indicator, a section-sized gap, and a column with the step label over a
 * collapsible title and description. The label and title colours switch on the step's isExpanded
 * value.
 */
@Composable
fun StepsAccordion(
    step: KeyStepsUIModel.UIStep,
    onClick: () -> Unit,
    indicator: @Composable RowScope.() -> Unit
) {
    Row(modifier = Modifier) {
        indicator()
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.sectionPadding))
        Column(modifier = Modifier) {
            val expanded = step.isExpanded.value
            Text(
                text = step.label,
                color = if (expanded) UefaTheme.colors.content.emphasis else UefaTheme.colors.content.secondary,
                style = UefaTheme.typography.stepLabel
            )
            // The step's isExpanded is passed straight in as expandedState, and any open-state
            // change is forwarded as a plain onClick call. A bottom padding of 7dp separates the
            // title from the description.
            CollapsibleContentWithTitle(
                title = step.title,
                color = UefaTheme.colors.background.surface,
                showDivider = false,
                clickable = true,
                autoCollapse = false,
                titleStyle = UefaTheme.typography.stepTitle,
                titleColor = if (expanded) UefaTheme.colors.brand.highlight else UefaTheme.colors.content.primary,
                titlePadding = PaddingValues(bottom = 7.dp),
                expandedState = step.isExpanded,
                openStateChanged = { onClick() },
                content = {
                    Text(
                        text = step.description,
                        color = UefaTheme.colors.content.primary,
                        style = UefaTheme.typography.stepDescription
                    )
                }
            )
        }
    }
}
