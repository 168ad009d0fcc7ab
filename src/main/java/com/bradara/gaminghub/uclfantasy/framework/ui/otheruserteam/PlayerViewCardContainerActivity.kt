/*
 * An activity shows the card of one player. It reads the Player passed as a serializable extra and
 * fills in the jersey, the name, the formatted value and the formatted season points followed by
 * the translated points label. The intent builder below takes the player out of a pitch's player
 * UI model, and the close button just finishes the activity.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerUiModel
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyActivityPlayerViewCardContainerBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The card of a player tapped on a team's pitch: his name, jersey, price and season points. */
@AndroidEntryPoint(AppCompatActivity::class)
class PlayerViewCardContainerActivity : Hilt_PlayerViewCardContainerActivity() {

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the views inflated below take the game's
        // theme.
        setTheme(R.style.uclfantasy_FantasyTheme)
        super.onCreate(savedInstanceState)
        val binding = UclfantasyActivityPlayerViewCardContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val player = IntentCompat.getSerializableExtra(intent, EXTRA_PLAYER, Player::class.java)
        // Without a player extra, the activity finishes at once instead of showing an empty card.
        if (player == null) {
            finish()
            return
        }
        binding.ivJersey.loadImage(player.jerseyUrl)
        binding.tvPlayerName.text = player.PDName
        binding.tvPlayerValue.text = playerViewTextFormatter.formatCurrencyValueString(player.value)
        // The formatted points, a space, then the translation of mPts.
        binding.tvPlayerPoints.text = String.format(
            "%s %s",
            playerViewTextFormatter.formatPtsString(player.totPts),
            store.getTranslation("mPts")
        )
        binding.ivClose.setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_PLAYER = "player"
    }
}

/** Opens the card of the tapped player. */
fun Context.playerViewCardContainerActivity(playerUiModel: PlayerUiModel): Intent =
    Intent(this, PlayerViewCardContainerActivity::class.java)
        .putExtra(PlayerViewCardContainerActivity.EXTRA_PLAYER, playerUiModel.player)
