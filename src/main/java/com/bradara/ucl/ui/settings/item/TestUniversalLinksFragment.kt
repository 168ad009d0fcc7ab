/*
 * Shows a settings screen for trying out universal links. It offers a free-text field and a
 * scrolling list of titled link groups, and every tap hands a link string to the injected link
 * navigation handler. onCreateView inflates the layout, keeps its binding and sets the Compose
 * content on the embedded ComposeView. onViewCreated then uses that same binding to set the
 * container background, so it depends on onCreateView having run first. Both the text field's
 * button and each link row go through openLink.
 */
package com.bradara.ucl.ui.settings.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.databinding.BaseComposeFragmentBinding
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class TestUniversalLinksFragment : Hilt_TestUniversalLinksFragment() {

    /**
     * Set in onCreateView and read in onViewCreated; until then it is null, and the safe calls
     * that read it do nothing.
     */
    private var binding: BaseComposeFragmentBinding? = null

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    /**
     * Wrapping the handler in dagger.Lazy delays creating it until the first openLink call, and
     * later get() calls return that same instance.
     */
    @Inject
    lateinit var linkHelper: dagger.Lazy<LinkNavigationHandler>

    /**
     * Passes the string through unchanged. The button trims it first, while link rows pass the
     * stored link as is.
     */
    private fun openLink(link: String) {
        linkHelper.get().handleLink(link)
    }

    /**
     * Holds its own text state and opens whatever has been typed when the button is pressed. The
     * caller's modifier applies to the outer column only.
     */
    @Composable
    fun InputCustomUrl(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Starts empty and survives recomposition through remember. Because it is not saved
            // state, it resets when the fragment's view is recreated.
            var text by remember { mutableStateOf("") }
            // Up to ten lines are shown, so long URLs wrap instead of scrolling sideways within
            // the field.
            TextField(
                value = text,
                textStyle = UefaTheme.typography.inputText,
                colors = TextFieldDefaults.textFieldColors(textColor = UefaTheme.colors.text.primary),
                onValueChange = {
                    text = it
                },
                modifier = Modifier.fillMaxWidth(fraction = 1f).wrapContentHeight(),
                maxLines = 10
            )

            // Trimming drops surrounding spaces or a pasted trailing newline. An empty field still
            // sends an empty string to the handler.
            PrimaryButton(
                modifier = Modifier.wrapContentHeight().padding(8.dp),
                text = "Open link",
                onClick = {
                    openLink(text.trim())
                }
            )
        }
    }

    /**
     * Renders one card with a heading and one tappable row per link. With an empty list, only the
     * heading appears.
     */
    @Composable
    fun Section(title: String, links: List<TestUniversalLinksDataProvider.TestDataUniversalLink>) {
        Card(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            shape = MaterialTheme.shapes.large,
            backgroundColor = UefaTheme.colors.surface.card,
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(fraction = 1f).wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SectionTitle(Modifier.padding(UefaTheme.sizes.spacing.content), title)

                // The whole row column is clickable, including the 20dp spacer, so the tap area
                // covers the title, the link text and the gap below them.
                links.forEach { item ->
                    Column(
                        modifier = Modifier.clickable { openLink(item.link) },
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = item.title,
                            modifier = Modifier
                                .fillMaxWidth(fraction = 1f)
                                .wrapContentHeight()
                                .padding(horizontal = UefaTheme.sizes.spacing.content),
                            color = UefaTheme.colors.text.primary,
                            fontSize = 18.sp
                        )
                        // The raw link is indented with the inset spacing, while the title uses
                        // the content spacing, which visually separates the two lines.
                        Text(
                            text = item.link,
                            modifier = Modifier
                                .fillMaxWidth(fraction = 1f)
                                .wrapContentHeight()
                                .padding(horizontal = UefaTheme.sizes.spacing.inset),
                            color = UefaTheme.colors.text.primary,
                            fontSize = 15.sp
                        )
                        Spacer(Modifier.height(20.dp))
                    }
                }
            }
        }
    }

    /**
     * Shared by the top "Custom link" heading and every section heading, and each caller supplies
     * its own modifier.
     */
    @Composable
    fun SectionTitle(modifier: Modifier, title: String) {
        Text(
            text = title,
            modifier = modifier,
            color = UefaTheme.colors.text.accent,
            fontSize = 24.sp
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns this view and the system attaches it
        // to the container itself.
        val view = inflater.inflate(R.layout.base_compose_fragment, container, false)
        binding = BaseComposeFragmentBinding.bind(view)
        return binding?.root?.apply {
            // The ComposeView is looked up by id on the bound root, and all screen content is
            // composed inside it.
            findViewById<ComposeView>(R.id.composeView).setContent {
                // UefaTheme colors, typography and sizes read by the nested composables come from
                // this provider, so they must stay inside this block.
                ProvideUefaTheme(themeProvider.theme) {
                    // verticalScroll comes before fillMaxSize, so the column can be taller than
                    // the screen and scroll.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .fillMaxSize()
                            .padding(top = 20.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        SectionTitle(Modifier.wrapContentWidth(), "Custom link")

                        InputCustomUrl(Modifier.fillMaxWidth(fraction = 1f).wrapContentWidth())

                        Divider(
                            modifier = Modifier
                                .fillMaxWidth(fraction = 1f)
                                .padding(vertical = UefaTheme.sizes.spacing.content),
                            color = Color.Gray,
                            thickness = 2.dp
                        )

                        // Each entry is a pair: first is the section title and second is its link
                        // list. List order is the on-screen order of the sections.
                        val data = listOf(
                            TestUniversalLinksDataProvider.hospitalityAccessLinks,
                            TestUniversalLinksDataProvider.eventCompanionLinks,
                            TestUniversalLinksDataProvider.goalOfTheLinks,
                            TestUniversalLinksDataProvider.playerOfTheLinks,
                            TestUniversalLinksDataProvider.articleLinks,
                            TestUniversalLinksDataProvider.matchLinks,
                            TestUniversalLinksDataProvider.audioPodcastLinks,
                            TestUniversalLinksDataProvider.teamLinks,
                            TestUniversalLinksDataProvider.playerLinks,
                            TestUniversalLinksDataProvider.hospitalityGuestLinks,
                            TestUniversalLinksDataProvider.statisticsLinks,
                            TestUniversalLinksDataProvider.videoLinks,
                            TestUniversalLinksDataProvider.groupsLinks,
                            TestUniversalLinksDataProvider.ticketsLinks,
                            TestUniversalLinksDataProvider.historyLinks,
                            TestUniversalLinksDataProvider.drawLinks,
                            TestUniversalLinksDataProvider.gamesLinks,
                            TestUniversalLinksDataProvider.genericLinks
                        )
                        // A divider follows every section, including the last one.
                        data.forEach {
                            Section(it.first, it.second)
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(fraction = 1f)
                                    .padding(vertical = UefaTheme.sizes.spacing.content),
                                color = Color.Gray,
                                thickness = 2.dp
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default resources are cast to CoreUiResources to get the settings background id. If
        // they are another type, the cast throws a ClassCastException.
        binding?.container?.setBackgroundResource((uiResources.getDefaultResources() as CoreUiResources).settingsFragmentBackgroundId())
        setToolbarTitle("Universal links")
    }
}
