/*
 * Builds the prize screen state from a tagged pollgames article. loadArticle resolves the tag to
 * remote content, picks an article id and a language from it, loads the article and passes it to
 * parseAndEmitArticlePrizeData. That method pulls the summary, body, call-to-action link and first
 * image out of the article document. Any missing step before the article loads ends in
 * UIState.Error. A loaded article always produces Success, with absent parts left null.
 */
package com.bradara.feature.pollgames.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.pollgames.states.PrizeScreenState
import com.bradara.features.eidos.api.models.ArticleDetailDocument
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.features.eidos.api.models.ElementsItem
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class PrizeViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val environment: Environment,
    private val rsRepository: RSRepository,
    private val eidosRepository: EidosRepository,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
) : ViewModel() {

    /**
     * Starts as Loading, and loadArticle sets it back to Loading just before the article request.
     */
    private val mutableUiState = MutableStateFlow<UIState<Any>>(UIState.Loading)
    val uiState: StateFlow<UIState<Any>> = mutableUiState

    /**
     * Built once at construction, using the error icon from the default UI resources, which are
     * cast to CoreUiResources.
     */
    val errorData = AppErrorData(
        title = ComposeStringBuilder(R.string.got_prize_error_message),
        iconResId = (uiResources.getDefaultResources() as CoreUiResources).errorIcon(),
    )

    /**
     * Runs on Dispatchers.Default, and each call launches a new coroutine that overwrites uiState
     * when it finishes.
     */
    fun loadArticle(articleTag: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            // A null tag fails at once, with no remote lookup.
            if (articleTag == null) {
                mutableUiState.emit(UIState.Error())
                return@launch
            }
            // Finds the pollgames content entry that matches the tag, and a null entry means
            // nothing is configured for it.
            val content = rsRepository.getContentByType2(CoreContent.Type.POLLGAMES, articleTag)
            if (content == null) {
                mutableUiState.emit(UIState.Error())
                return@launch
            }
            val currentLanguage = LanguageHelper.getCurrentLanguageString()
            val articleGeneratedId = content.articleTagForGottPrize
            val supportedLanguages = content.supportedLanguagesForGottPrize.orEmpty()
            // The device language wins when the content supports it; otherwise the first supported
            // language is used. For example, with device "fr" and supported ["en", "de"], the
            // article loads in "en". An empty list gives null and ends in Error.
            val articleLanguage =
                if (supportedLanguages.contains(currentLanguage)) {
                    currentLanguage
                } else {
                    supportedLanguages.firstOrNull()
                }

            if (articleGeneratedId == null || articleLanguage == null) {
                mutableUiState.emit(UIState.Error())
                return@launch
            }
            // Emitted only after every precondition passes, so the UI shows loading only while the
            // article request runs.
            mutableUiState.emit(UIState.Loading)
            val article =
                eidosRepository.loadArticleByTagWithKey(articleGeneratedId, articleLanguage)
            parseAndEmitArticlePrizeData(article)
        }
    }

    /**
     * Only a null article becomes Error here; every missing nested field just leaves its part of
     * PrizeScreenState null.
     */
    private suspend fun parseAndEmitArticlePrizeData(article: ArticleDetailModel?) {
        if (article == null) {
            mutableUiState.emit(UIState.Error())
            return
        }
        val title = article.data.title
        val content = article.data.files.contentDotJson
        val document: ArticleDetailDocument? = content?.data?.document
        val elements: List<ElementsItem>? = document?.elements
        // The summary is the HTML of the first element typed SUMMARY, converted to trimmed text.
        val articleSummary =
            elements?.firstOrNull { it.type == com.bradara.android.core.api.eidos.model.ElementsItem.Type.SUMMARY }?.html?.htmlToTrimmedText()
        // Takes the first PARAGRAPH item; the safe cast gives null if that item is not a
        // ParagraphContentItem, so the body is left empty.
        val paragraphContentItem = document?.content?.firstOrNull {
            it.type == ContentItem.Type.PARAGRAPH
        } as? ParagraphContentItem
        val body = paragraphContentItem?.html?.htmlToTrimmedText()
        // Only the first LINK item is read, and later links are ignored.
        val link = document?.content?.firstOrNull {
            it.type == ContentItem.Type.LINK
        } as? LinkContentItem

        val linkUrl = link?.attributes?.href
        // When the link has no text, the call-to-action falls back to the got_prize_cta_text
        // string resource, even if there is no link URL.
        val linkText = link?.text?.let { ComposeStringBuilder(it) }
            ?: ComposeStringBuilder(R.string.got_prize_cta_text)

        val media = document
        // The image URL comes from the first figure of the first photo and is resolved against the
        // injected environment.
        val mediaUrl = media?.photos?.firstOrNull()?.figures?.firstOrNull()?.image?.url(
            environment = environment
        )
        mutableUiState.emit(
            UIState.Success(
                PrizeScreenState(
                    summary = articleSummary,
                    headline = title,
                    body = body,
                    ctaLink = linkUrl,
                    ctaText = linkText,
                    mainMediaImageUrl = mediaUrl,
                )
            )
        )
    }
}
