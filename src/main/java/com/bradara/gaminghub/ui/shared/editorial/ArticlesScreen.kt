/*
 * Shows a list of editorial articles inside a themed scaffold, with a header image behind a
 * back-navigating app bar. On first composition it sends one screen-tracking event. It then asks
 * the view model supplied by ViewModelProvider to load articles for the given tag. The list
 * renders vm.data, and tapping an item passes that item's id to openArticle.
 */
package com.bradara.gaminghub.ui.shared.editorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import com.bradara.gaminghub.ui.shared.editorial.components.ArticleItem
import com.bradara.gaminghub.ui.shared.editorial.components.ViewModelProvider
import com.bradara.gaminghub.ui.shared.theme.core.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.ThemeProvider
import com.bradara.gaminghub.ui.shared.theme.core.provider.darkColorScheme
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme as ProviderTheme
import com.bradara.gaminghub.ui.shared.theme.ucl.theme as uclTheme

/**
 * A null title falls back to the string resource. competitionId only chooses the header image
 * through vm.getHeaderRes. viewModelStoreOwner is passed straight to ViewModelProvider.
 */
@Composable
fun ArticlesScreen(
    title: String? = null,
    tag: String? = null,
    viewModelStoreOwner: ViewModelStoreOwner? = null,
    theme: Theme = uclTheme,
    competitionId: Int = 1,
    openArticle: (articleId: String) -> Unit,
    onBackPressed: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on Unit, this runs once each time the screen enters composition and not on
    // recomposition. The bundle values are fixed and do not depend on tag or title.
    LaunchedEffect(Unit) {
        GamingHubTracking.trackScreen(
            context.activityContext(),
            "/gaminghub/stories/",
            bundleOf(
                "page_type" to "hub",
                "page_sub_type" to "gaminghub stories",
                "content_section_1" to "gaminghub",
                "content_section_2" to "gaminghub",
                "content_section_3" to "stories",
                "list" to "hub-gaminghub stories"
            )
        )
    }
    ThemeProvider(theme) {
        ViewModelProvider(viewModelStoreOwner) { vm ->
            LaunchedEffect(key1 = Unit) {
                // Keyed on Unit, so load runs once per entry into composition; a different tag
                // passed during later recompositions does not trigger another load.
                vm.load(tag)
            }
            Scaffold(
                topBar = {
                    // Header image drawn behind a transparent app bar
                    Box(modifier = Modifier.background(darkColorScheme().elevation.elevation01, RectangleShape)) {
                        // A result of 0 means no image, so painterResource is never called with id
                        // 0. In that case only the dark elevation01 background is drawn.
                        vm.getHeaderRes(competitionId).takeIf { it != 0 }?.let {
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = "",
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                        // Declared after the Image, so it draws on top of it in the Box. The
                        // transparent background and zero elevation let the image show through.
                        // The Box takes its size from this bar plus its status-bar padding, and
                        // the image fills that whole area, including the part under the status
                        // bar.
                        TopAppBar(
                            title = {
                                Text(
                                    text = title ?: stringResource(id = R.string.gh_core_ui_shared_editorial_title),
                                    style = ProviderTheme.typography.headerTitle
                                )
                            },
                            modifier = Modifier.statusBarsPadding(),
                            navigationIcon = {
                                IconButton(onClick = onBackPressed) {
                                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                                }
                            },
                            backgroundColor = Color.Transparent,
                            elevation = 0.dp
                        )
                    }
                },
                backgroundColor = ProviderTheme.colors.elevation.background
            ) {
                // padding(it) applies the scaffold's inner padding, so the first item starts below
                // the top bar instead of under it.
                LazyColumn(
                    modifier = Modifier
                        .padding(it),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Items are keyed by position, and each tap sends that row's data.id to
                    // openArticle.
                    items(vm.data) { data ->
                        ArticleItem(data, { openArticle(data.id) })
                    }
                }
            }
        }
    }
}
