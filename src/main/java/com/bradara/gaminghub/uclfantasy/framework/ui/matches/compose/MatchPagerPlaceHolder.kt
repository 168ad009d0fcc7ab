package com.bradara.gaminghub.uclfantasy.framework.ui.matches.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.uclfantasy.R

@Composable
fun MatchPagerPlaceHolder() {
    // Padding comes before fillMaxSize, so the column still takes the full available area while
    // its blocks are inset by 16dp on each side.
    Column(modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxSize()) {
        // Five 90dp blocks plus four 20dp gaps add up to 530dp, which is wider than many phone
        // screens, and this Row neither scrolls nor wraps.
        Row {
            Spacer(
                modifier = Modifier
                    .width(90.dp)
                    .height(24.dp)
                    .background(colorResource(id = R.color.uclfantasy_white_10))
            )
            // A Spacer without a background draws nothing and only separates the tab blocks.
            Spacer(modifier = Modifier.width(20.dp))
            Spacer(
                modifier = Modifier
                    .width(90.dp)
                    .height(24.dp)
                    .background(colorResource(id = R.color.uclfantasy_white_10))
            )
            Spacer(modifier = Modifier.width(20.dp))
            Spacer(
                modifier = Modifier
                    .width(90.dp)
                    .height(24.dp)
                    .background(colorResource(id = R.color.uclfantasy_white_10))
            )
            Spacer(modifier = Modifier.width(20.dp))
            Spacer(
                modifier = Modifier
                    .width(90.dp)
                    .height(24.dp)
                    .background(colorResource(id = R.color.uclfantasy_white_10))
            )
            Spacer(modifier = Modifier.width(20.dp))
            Spacer(
                modifier = Modifier
                    .width(90.dp)
                    .height(24.dp)
                    .background(colorResource(id = R.color.uclfantasy_white_10))
            )
        }
        // Each 32dp spacer separates one section from the next: the tab row, a title bar, a card,
        // a title bar and a card.
        Spacer(modifier = Modifier.height(32.dp))
        Spacer(
            modifier = Modifier
                .width(200.dp)
                .height(24.dp)
                .background(colorResource(id = R.color.uclfantasy_white_10))
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The width follows the column minus its padding. The shape given to background rounds
        // only the fill and does not clip anything.
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(270.dp)
                .background(
                    colorResource(id = R.color.uclfantasy_white_10),
                    RoundedCornerShape(4.dp)
                )
        )
        Spacer(modifier = Modifier.height(32.dp))
        Spacer(
            modifier = Modifier
                .width(200.dp)
                .height(24.dp)
                .background(colorResource(id = R.color.uclfantasy_white_10))
        )
        Spacer(modifier = Modifier.height(32.dp))
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(270.dp)
                .background(
                    colorResource(id = R.color.uclfantasy_white_10),
                    RoundedCornerShape(4.dp)
                )
        )
    }
}

/**
 * Renders the placeholder in the IDE preview, using the same resources as at runtime.
 */
@Preview
@Composable
fun PreviewMatchPagerPlaceHolder() {
    MatchPagerPlaceHolder()
}
