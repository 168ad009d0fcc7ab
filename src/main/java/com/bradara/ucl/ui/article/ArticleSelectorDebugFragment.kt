/*
 * A debug screen with two single-line fields that open an article detail view, one by article id
 * and one by tag. Each field keeps its own text. Pressing its Open button passes that text to a
 * callback, which builds ArticleDetailParams with only that one value set. The params go to the
 * injected opener only when build returns non-null.
 */
package com.bradara.ucl.ui.article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class ArticleSelectorDebugFragment : Hilt_ArticleSelectorDebugFragment() {

    override fun showsToolbar() = true

    /**
     * Hilt fills this in before the composable reads it; as a lateinit, reading it earlier throws.
     */
    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    @Composable
    override fun ScreenComponent() {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Center
        ) {
            InputArticleComponent("Article Id") {
                // Only articleId is set here, so the id and tag routes never combine. If build
                // returns null, the press does nothing.
                ArticleDetailParams.Builder().apply {
                    this.articleId = it
                }.build()?.also {
                    articleDetailOpener.open(it)
                }
            }
            Spacer(modifier = Modifier.padding(top = 20.dp))
            InputArticleComponent("Article Tag") {
                // Mirrors the id route but sets only tag, so the same builder may yield different
                // params or null.
                ArticleDetailParams.Builder().apply {
                    this.tag = it
                }.build()?.also {
                    articleDetailOpener.open(it)
                }
            }
        }
    }

    @Composable
    fun InputArticleComponent(
        label: String,
        openArticleDebugFragment: ((String) -> Unit)
    ) {
        // remember is keyed to the call site, so the two fields hold separate text across
        // recompositions. Both start empty, so pressing Open untouched passes an empty string.
        var textState by remember { mutableStateOf("") }
        Row {
            TextField(
                value = textState,
                label = {
                    Text(
                        color = Color.LightGray,
                        text = label
                    )
                },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.White
                ),
                onValueChange = { textState = it },
                singleLine = true
            )
            // A weight of 1 with fill set to true makes the button take whatever row width the
            // text field leaves.
            PrimaryButton(
                modifier = Modifier
                    .weight(weight = 1f, true),
                text = "Open",
                onClick = {
                    openArticleDebugFragment(textState)
                }
            )
        }
    }
}
