/*
 * Draws one editorial card: a cropped photo with the title laid over its lower edge on a dark
 * gradient, and the whole card reporting the item id when tapped. When the item has a web
 * reference, a share button builds a public link from SHARE_LINK and hands it with the title to
 * the system share sheet. getTitleText strips HTML from the display title for the card text.
 */
package com.bradara.gaminghub.ui.shared.editorial.components

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.gaminghub.ui.shared.components.RemoteImage
import com.bradara.gaminghub.ui.shared.editorial.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Placeholders are filled in ArticleItem: {env} becomes empty, {lang} becomes "/de" for language
 * "de" or empty when there is none, and {segment} becomes the web reference verbatim.
 */
private const val SHARE_LINK = "https://site{env}.sports.example{lang}{segment}"

/***
 * View component displaying an [ContentData].
 *
 * @param item [ContentData]
 */
@Composable
fun ArticleItem(
    item: ContentData,
    onClick: (String) -> Unit
) {

    // Read during composition because the share click lambda runs outside composition, where
    // LocalContext cannot be accessed.
    val context = LocalContext.current

    // Clipping comes before the background so the fill follows the theme shape, and clickable sits
    // on the outer box so a tap anywhere except the share button opens the item.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .clip(Theme.shapes.l)
            .background(Theme.colors.base.primary01)
            .clickable { onClick(item.id) }
    ) {

        // Always requests the production photo URL, and the fixed 1.7 ratio keeps card height
        // stable before the image loads.
        RemoteImage(
            url = item.getPhotoUrl(Environment.PROD),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7f),
        )

        // The row sits over the bottom of the image; because drawWithContent comes before padding,
        // the gradient spans the padded area too, and the 32dp top padding gives it room to fade
        // in above the text.
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .drawWithContent {
                    // Runs from fully transparent at the top to about 80% black at the bottom.
                    val colors = listOf(Color(0x00000000), Color(0xCC000000))
                    drawRect(
                        brush = Brush.verticalGradient(colors = colors)
                    )
                    // Called after drawRect so the title and button draw on top of the gradient.
                    drawContent()
                }
                .padding(top = 32.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
        ) {

            // Weight 1 lets the title take all width the share button leaves, pushing the button
            // to the end.
            Text(
                text = item.getTitleText(),
                style = Theme.typography.LM,
                modifier = Modifier.weight(1f),
            )

            // The button exists only when a web reference is present; the offset moves it by 12dp
            // each way so its larger touch area sits into the row padding.
            item.attributes.webReference?.let { segment ->
                IconButton(
                    onClick = {
                        val shareLink = SHARE_LINK.replace("{env}", "")
                            .replace("{lang}", item.attributes.language?.let { "/$it" } ?: "")
                            .replace("{segment}", segment)
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, "${item._title} $shareLink")
                        context.startActivity(Intent.createChooser(intent, null))
                    },
                    modifier = Modifier.offset(12.dp, 12.dp)
                ) {
                    // Empty description, so accessibility services get no label for this icon.
                    Icon(
                        painterResource(R.drawable.gh_core_ui_shared_editorial_ic_share),
                        contentDescription = ""
                    )
                }
            }
        }

    }

}

/**
 * Returns the given [ContentData]'s title as plain text string.
 */
fun ContentData.getTitleText(): String {
    // Turns markup and entities into plain text, so "Tom &amp; Jerry" becomes "Tom & Jerry".
    // Trimming removes the whitespace left around block elements.
    return HtmlCompat.fromHtml(getDisplayTitle().orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
}
