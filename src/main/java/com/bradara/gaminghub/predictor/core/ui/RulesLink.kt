/*
 * Renders a sentence containing a highlighted rules label. When a tap lands on that label, it
 * opens the rules through openRules and then calls onClick. The label is found inside the
 * formatted full text, marked with a string annotation and colored with the theme's primary color.
 * Taps elsewhere in the text do nothing.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

private const val TAG_RULES_URL = "RULES_URL"

@Composable
fun RulesLink(
  modifier: Modifier = Modifier,
  model: MainViewModel = hiltViewModel(),
  onClick: () -> Unit
) {
  val context = LocalContext.current
  val dispatcher = LocalNavDispatcher.current
  val params = themeParams()

  val rules = stringResource(id = R.string.gh_predictor_rules_more_info_label)
  val fullText = stringResource(id = R.string.gh_predictor_rules_more_info_text, rules)
  val start = fullText.indexOf(rules)
  val end = start + rules.length

  val text = buildAnnotatedString {
    append(fullText)
    // The annotation value is empty, since only the tag and its range matter when the tap is
    // tested.
    addStringAnnotation(TAG_RULES_URL, "", start, end)
    addStyle(SpanStyle(color = Theme.colors.base.primary), start, end)
  }

  ClickableText(
    text = text,
    modifier = modifier,
    style = Theme.typography.XSR.copy(color = Theme.colors.base.textTertiary)
  ) {
    // Passing the tapped offset as both start and end returns only annotations covering that
    // character.
    val url = text.getStringAnnotations(TAG_RULES_URL, it, it).firstOrNull()
    if (url != null) {
      openRules(context, dispatcher, model, params)
      onClick()
    }
  }
}
