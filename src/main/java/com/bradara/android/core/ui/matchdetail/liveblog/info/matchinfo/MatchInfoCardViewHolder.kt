/*
 * Fills a match information card with stadium, weather, officials, round and kickoff details. The
 * init block applies the competition theme's colours once. bindViewModel then shows or hides each
 * section depending on which data the match carries, and records which sections are present so
 * that it can choose the dividers at the end. appendRefereeNames writes the collapsible list of
 * other officials into one shared SpannableStringBuilder, and filterRefereesByRole picks officials
 * by role for both methods. The expanded flag is held by the holder and bindViewModel never resets
 * it, so the open or closed state carries over into later binds.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.info.matchinfo

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.graphics.toArgb
import androidx.core.widget.ImageViewCompat
import com.bradara.android.core.component.eidosliveblog.matchinfo.MatchInfoViewModel
import com.bradara.android.core.databinding.CardMatchInfoBinding
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.android.core.component.data.PersonRoleModel
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.android.core.theme.Font
import com.bradara.android.core.component.data.RefereeDataModel
import com.bradara.android.core.component.data.WeatherConditionModel
import com.bradara.uel.R
import java.text.SimpleDateFormat

class MatchInfoCardViewHolder(
  val binding: CardMatchInfoBinding,
  private val competitionTheme: CompetitionTheme
) : BaseViewHolder(binding.root) {

  /**
   * These views are shown or hidden together. Within a visible stadium section, the image can
   * still be hidden on its own when no image URL exists.
   */
  private val stadiumViews: List<View> = listOf(
    binding.infoStadiumName,
    binding.infoStadiumCity,
    binding.infoStadiumImage
  )

  /**
   * These views are shown together before temperature and condition text can be hidden one by one,
   * so data from an earlier bind cannot leave them hidden.
   */
  private val weatherViews: List<View> = listOf(
    binding.infoWeatherIcon,
    binding.infoWeatherTemperature,
    binding.infoWeatherDescription,
    binding.infoWeatherCondition
  )

  /**
   * This group includes the other-officials text and the arrow, so showing the group makes them
   * visible before bindViewModel decides whether to hide them again.
   */
  private val refereeViews : List<View> = listOf(
    binding.infoRefereeImage,
    binding.infoRefereeTitle,
    binding.infoRefereeName,
    binding.infoRefereeCountry,
    binding.infoRefereeOtherReferees,
    binding.refereeArrow
  )

  /**
   * Tracks whether the other-officials list is open. It starts collapsed, the referee container's
   * click listener flips it, and bindViewModel only reads it.
   */
  var expanded = false
  /**
   * The primary and secondary colours are resolved once in init and reused later by
   * appendRefereeNames for the name and country spans.
   */
  private val primaryTextColor: Int
  private val secondaryTextColor: Int

  init {
    with(binding) {
      // The card background uses the theme's first elevation colour.
      root.setBackgroundColor(competitionTheme.theme.colors.elevation.elevation01.toArgb())

      // apply image corner radius
      val cornerRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
      )
      // cornerRadius is 4dp converted to pixels for the screen density, for example 8px at density
      // 2. The code copies the existing shape model and changes only the corner sizes, so its
      // other settings stay as they were.
      root.apply {
        infoStadiumImage.shapeAppearanceModel = infoStadiumImage.shapeAppearanceModel
          .toBuilder()
          .setAllCornerSizes(cornerRadius)
          .build()
      }
      // The ripple uses the accent colour. With a null content layer the container has no resting
      // background, and the opaque mask only limits the ripple to the view's bounds.
      val refereeBackground = RippleDrawable(
        ColorStateList.valueOf(competitionTheme.theme.colors.brand.accent01.toArgb()),
        null,
        ColorDrawable(Color.BLACK))
      refereeContainer.background = refereeBackground

      primaryTextColor = competitionTheme.theme.colors.neutrals.text01.toArgb()
      secondaryTextColor = competitionTheme.theme.colors.neutrals.text02.toArgb()
      val tertiaryTextColor = competitionTheme.theme.colors.neutrals.text03.toArgb()
      val dividerColor = competitionTheme.theme.colors.neutrals.ui01.toArgb()
      val iconTint = competitionTheme.theme.colors.neutrals.ui04.toArgb()
      val timezoneTextColor = competitionTheme.theme.colors.neutrals.text02.toArgb()

      matchInfoCardTitle.setTextColor(primaryTextColor)
      infoStadiumName.setTextColor(secondaryTextColor)
      infoStadiumCity.setTextColor(secondaryTextColor)
      infoWeatherDivider.setBackgroundColor(dividerColor)
      infoMatchDivider.setBackgroundColor(dividerColor)
      infoRefereeDivider.setBackgroundColor(dividerColor)
      infoRoundDivider.setBackgroundColor(dividerColor)

      infoWeatherTemperature.setTextColor(primaryTextColor)
      infoWeatherDescription.setTextColor(primaryTextColor)
      infoWeatherCondition.setTextColor(secondaryTextColor)

      infoRefereeTitle.setTextColor(secondaryTextColor)
      infoRefereeName.setTextColor(primaryTextColor)
      infoRefereeCountry.setTextColor(secondaryTextColor)
      infoRefereeOtherReferees.setTextColor(secondaryTextColor)
      ImageViewCompat.setImageTintList(refereeArrow, ColorStateList.valueOf(iconTint))

      infoMatchRoundName.setTextColor(primaryTextColor)
      infoMatchKickoffDateTime.setTextColor(secondaryTextColor)

      // Set color to the timezoneInfoView and its drawable
      infoTimezoneInfo.setTextColor(timezoneTextColor)
      // Index 0 is the left compound drawable; the safe call skips tinting when none is set.
      infoTimezoneInfo.getCompoundDrawables().getOrNull(0)?.setTint(timezoneTextColor)
    }
  }

  /**
   * Reads everything from viewModel.matchWrapper.match. Each section is made visible as a group
   * before single views are hidden, so a holder bound again with different data does not keep
   * hidden states from the earlier bind.
   */
  internal fun bindViewModel(viewModel: MatchInfoViewModel) {
    // These flags are set only when a section is shown and decide the divider visibility at the
    // end of the method.
    var hasStadium = false
    var hasWeather = false
    var hasReferees = false

    val matchWrapper = viewModel.matchWrapper
    val stadium = matchWrapper.match.stadium
    if (stadium != null) {
      stadiumViews.forEach {
        it.visibility = View.VISIBLE
      }

      hasStadium = true
      with(binding) {
        infoStadiumName.text = stadium.displayName
        infoStadiumCity.text = stadium.cityDisplayName
        val imageStadiumUrl = stadium.imageUrl
        // A null or empty URL hides the image. The stadium placeholder serves as both the loading
        // and the error image.
        if (!TextUtils.isEmpty(imageStadiumUrl)) {
          PicassoProvider.with(context)
            .load(imageStadiumUrl)
            .error(competitionTheme.resources.stadiumPlaceholderImageRes())
            .placeholder(competitionTheme.resources.stadiumPlaceholderImageRes())
            .noFade()
            .fit()
            .into(infoStadiumImage, null)
        } else {
          infoStadiumImage.visibility = View.GONE
        }
      }
    } else {
      stadiumViews.forEach {
        it.visibility = View.GONE
      }
    }

    val matchCondition = matchWrapper.match.condition
    val weatherCondition = matchCondition?.weatherCondition
    // The weather section needs both a condition object and a weather condition. Temperature and
    // the extra details can still be hidden one by one below.
    if (matchCondition != null && weatherCondition != null) {
      weatherViews.forEach {
        it.visibility = View.VISIBLE
      }

      hasWeather = true

      // CLOUDY_NIGHT and CLOUDY share one icon. Any other value maps to 0, which produces a null
      // drawable below, so the icon view stays visible but empty.
      val resId = when (weatherCondition) {
        WeatherConditionModel.CLEAR_NIGHT -> R.drawable.ic_weather_clear_night
        WeatherConditionModel.CLOUDY_NIGHT -> R.drawable.ic_weather_cloudy
        WeatherConditionModel.PARTLY_CLOUDY_NIGHT -> R.drawable.ic_weather_cloudy_night
        WeatherConditionModel.CLOUDY -> R.drawable.ic_weather_cloudy
        WeatherConditionModel.PARTLY_CLOUDY -> R.drawable.ic_weather_partly_cloudy
        WeatherConditionModel.STORMY -> R.drawable.ic_weather_stormy
        WeatherConditionModel.RAIN -> R.drawable.ic_weather_rain
        WeatherConditionModel.SNOW -> R.drawable.ic_weather_snow
        WeatherConditionModel.SUNNY -> R.drawable.ic_weather_sunny
        WeatherConditionModel.FOGGY -> R.drawable.ic_weather_foggy
        else -> {
          0
        }
      }

      val weatherDrawable = if (resId != 0) {
        AppCompatResources.getDrawable(context, resId)
      } else {
        null
      }

      with(binding) {
        infoWeatherIcon.setImageDrawable(weatherDrawable)

        infoWeatherDescription.text = matchCondition.weatherConditionDisplayName
        val temperature = matchCondition.temperature
        if (temperature != null) {
          // The number is formatted in the app locale, for example 18 becomes "18º".
          val temp = String.format(LanguageHelper.getLocale(), "%d\u00ba", temperature)
          infoWeatherTemperature.text = temp
        } else {
          infoWeatherTemperature.visibility = View.GONE
        }

        // This builder collects the pitch, humidity and wind lines, and each part is added only
        // when its value is present.
        val pitchConditionBuilder = SpannableStringBuilder()
        val pitchConditionValue = matchCondition.pitchConditionDisplayName
        if (!TextUtils.isEmpty(pitchConditionValue)) {
          pitchConditionBuilder.append(String.format(LanguageHelper.getLocale(), context.getString(R.string.core_lib_match_info_pitch_condition), pitchConditionValue))
          // Each following line adds its own separator, for example "Pitch...\nHumidity 60%\nWind 12km/h".
        }

        val humidity = matchCondition.humidity
        // A humidity of zero or less counts as missing, just like null.
        if (humidity != null && humidity > 0) {
          if (pitchConditionBuilder.isNotEmpty()) {
            pitchConditionBuilder.append("\n")
          }

          // The label, a space and the value with a percent sign, for example "60%", are added,
          // with the value passed through UiHelper.createBoldSpan.
          pitchConditionBuilder
            .append(context.getString(R.string.core_lib_match_info_humidity))
            .append(" ")
            .append(UiHelper.createBoldSpan(context, TextUtils.concat(humidity.toString(), "%")))
        }

        val windSpeed = matchCondition.windSpeed
        // The same rule as humidity applies here, and 12 becomes "12km/h".
        if (windSpeed != null && windSpeed > 0) {
          if (pitchConditionBuilder.isNotEmpty()) {
            pitchConditionBuilder.append("\n")
          }

          pitchConditionBuilder
            .append(context.getString(R.string.core_Lib_match_info_wind))
            .append(" ")
            .append(UiHelper.createBoldSpan(context, TextUtils.concat(windSpeed.toString(), "km/h")))
        }

        // When pitch, humidity and wind are all missing, only the condition line is hidden while
        // the rest of the weather section stays visible.
        if (pitchConditionBuilder.isNotEmpty()) {
          infoWeatherCondition.text = pitchConditionBuilder
        } else {
          infoWeatherCondition.visibility = View.GONE
        }
      }
    } else {
      weatherViews.forEach {
        it.visibility = View.GONE
      }
    }

    val referees = matchWrapper.match.referees
    // The whole officials section appears only when at least one official has the REFEREE role.
    // Assistants or video officials alone hide it.
    if (referees != null && filterRefereesByRole(referees, PersonRoleModel.REFEREE).isNotEmpty()) {
      refereeViews.forEach { it.visibility = View.VISIBLE }

      hasReferees = true
      // The first REFEREE in list order becomes the main referee, and any further REFEREE entries
      // are not shown.
      val mainReferee = filterRefereesByRole(referees, PersonRoleModel.REFEREE)[0]
      with (binding) {
        // The referee photo is cropped to a circle, with the player placeholder shown while it
        // loads.
        PicassoProvider.with(context)
          .load(mainReferee.imageUrl)
          .placeholder(R.drawable.placeholder_player)
          .transform(PicassoProvider.CircleTransformation())
          .noFade()
          .fit()
          .into(infoRefereeImage, null)
        infoRefereeTitle.text = mainReferee.roleDisplayName
        infoRefereeName.text = mainReferee.displayName
        infoRefereeCountry.text = mainReferee.countryCodeDisplayString

        // One builder is shared by the four group calls, which always run in this order:
        // assistants, fourth official, video assistant referee, then its assistants. Groups with
        // no matching officials add nothing.
        val assistantsBuilder = SpannableStringBuilder()

        val assistantRefereesLabel = context.getString(R.string.core_lib_assistant_referees)

        // The spread operator passes the role array as the vararg parameter.
        appendRefereeNames(
          context = context,
          builder = assistantsBuilder,
          title = assistantRefereesLabel,
          referees = referees,
          personRoleModel = *arrayOf(PersonRoleModel.ASSISTANT_REFEREE_ONE, PersonRoleModel.ASSISTANT_REFEREE_TWO)
        )

        val fourthOfficialLabel = context.getString(R.string.core_lib_fourth_official)

        appendRefereeNames(
          context = context,
          builder = assistantsBuilder,
          title = fourthOfficialLabel,
          referees = referees,
          personRoleModel = *arrayOf(PersonRoleModel.FOURTH_OFFICIAL)
        )

        val videoAssistantRefereeLabel = context.getString(R.string.core_lib_video_assistant_referee)

        appendRefereeNames(
          context = context,
          builder = assistantsBuilder,
          title = videoAssistantRefereeLabel,
          referees = referees,
          personRoleModel = *arrayOf(PersonRoleModel.VIDEO_ASSISTANT_REFEREE)
        )

        val videoAssistantRefereeAssistantsLabel = context.getString(R.string.core_lib_video_assistant_referee_assistants)

        appendRefereeNames(
          context = context,
          builder = assistantsBuilder,
          title = videoAssistantRefereeAssistantsLabel,
          referees = referees,
          personRoleModel = *arrayOf(PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE, PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE, PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO, PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE)
        )

        // The container is clickable only when other officials exist. The current expanded value
        // is applied here, so a bind keeps the open or closed state: the arrow is at 0 degrees
        // when open and at 180 when closed.
        if (assistantsBuilder.isNotEmpty()) {
          infoRefereeOtherReferees.text = assistantsBuilder
          if (expanded) {
            infoRefereeOtherReferees.visibility = View.VISIBLE
            refereeArrow.rotation = 0f
          } else {
            infoRefereeOtherReferees.visibility = View.GONE
            refereeArrow.rotation = 180f
          }
          // Each bind replaces the listener. A click flips expanded and updates the two views
          // directly, without calling bindViewModel again.
          binding.refereeContainer.setOnClickListener {
            expanded = !expanded

            infoRefereeOtherReferees.visibility = if (expanded) View.VISIBLE else View.GONE
            refereeArrow.rotation = if (expanded) 0f else 180f
          }
        } else {
          infoRefereeOtherReferees.visibility = View.GONE
          refereeArrow.visibility = View.GONE
          // Clearing the listener stops a toggle set by an earlier bind from staying active when
          // no other officials exist.
          binding.refereeContainer.setOnClickListener(null)
        }
      }
    } else {
      refereeViews.forEach { it.visibility = View.GONE }
    }

    // The margin depends on viewModel.isExpanded, not on this holder's expanded flag. It is half
    // the card margin when that is true and zero otherwise.
    val marginValue =
      if (viewModel.isExpanded) context.resources.getDimensionPixelSize(R.dimen.card_half_margin) else 0
    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
      topMargin = marginValue
      bottomMargin = marginValue

      // Assigning the params again makes the view apply the new margins. This step is skipped when
      // the params are not MarginLayoutParams.
      itemView.layoutParams = this
    }

    // The round, leg and matchday are joined by buildRoundLabel with ", " as the separator, and an
    // empty or null result hides the row.
    val roundName = ContextStringUtil.buildRoundLabel(
      matchWrapper.match.round,
      matchWrapper.match.legNumber,
      matchWrapper.match.matchday,
      ", "
    )
    if (TextUtils.isEmpty(roundName)) {
      binding.infoMatchRoundName.visibility = View.GONE
    } else {
      binding.infoMatchRoundName.text = roundName
      // The row is set visible again explicitly because an earlier bind may have hidden it.
      binding.infoMatchRoundName.visibility = View.VISIBLE
    }

    binding.infoMatchKickoffDateTime.text = StringBuilder()
      .apply {
        val matchDateTime = matchWrapper.matchDateTime
        // The pattern gives full weekday, unpadded day, short month and four-digit year. The time
        // is added only when a kickoff time exists, and both parts come from the match date and time.
        val dateFormat = SimpleDateFormat("EEEE, d MMM yyyy", LanguageHelper.getLocale())

        append(dateFormat.format(matchDateTime))
        if (matchWrapper.match.kickOffDateTime != null) {
          append(" - ")
          // HH:mm is the 24-hour clock. Both formatters use the app locale and the JVM default
          // time zone, because no time zone is set on them.
          append(SimpleDateFormat("HH:mm", LanguageHelper.getLocale()).format(matchDateTime))
        }
      }

    binding.run {
      // For example, stadium and referees without weather hide the weather divider but show the
      // referee and match dividers. With no sections at all, all three dividers are hidden.
      infoWeatherDivider.visibility = if (hasStadium && hasWeather) View.VISIBLE else View.GONE
      infoRefereeDivider.visibility = if (hasReferees && (hasStadium || hasWeather)) View.VISIBLE else View.GONE
      infoMatchDivider.visibility = if (hasStadium || hasWeather || hasReferees) View.VISIBLE else View.GONE
    }
  }

  /**
   * Appends one group of officials whose role is any of personRoleModel: a heading line, then one
   * line per official. Nothing is written when no official matches.
   */
  private fun appendRefereeNames(
    context: Context,
    builder: SpannableStringBuilder,
    title: String,
    referees: List<RefereeDataModel>?,
    vararg personRoleModel: PersonRoleModel,
  ) {
    val filteredReferees: List<RefereeDataModel> = filterRefereesByRole(referees, *personRoleModel)
    if (filteredReferees.isNotEmpty()) {
      // Two newlines leave a blank line between this group and any earlier one. The first group
      // starts without a leading break.
      if (builder.length > 0) builder.append("\n").append("\n")

      // Single-role groups use the first official's role name as the heading when it is
      // non-null. Multi-role groups always use the given title.
      val appendTitle: String = if (personRoleModel.size == 1) {
        val roleDisplayName = filteredReferees.firstOrNull()?.roleDisplayName
        roleDisplayName ?: title
      } else {
        title
      }

      // The heading sits on its own line above the names.
      builder.append(appendTitle)
        .append("\n")

      // Each line is the bold name in the primary colour, two spaces, then the country in the
      // secondary colour. A newline goes only between officials, so a group never ends with a
      // break. For example, two assistants give "Title\nA  X\nB  Y".
      val iterator = filteredReferees.iterator()
      while (iterator.hasNext()) {
        iterator.next().run {
          builder.append(
            SpannableString(displayName)
            .also {
              val span = Font.ROBOTO_BOLD.span(context)
              // Both the font span and the colour span cover the whole name.
              it.setSpan(span, 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              it.setSpan(
                ForegroundColorSpan(primaryTextColor),
                0, it.length,
                0)
            }
          )
          builder.append(" ")
          builder.append(" ")
          builder.append(
            SpannableString(countryCodeDisplayString)
            .also {
              it.setSpan(
                ForegroundColorSpan(secondaryTextColor),
                0, it.length,
                0)
            }
          )
        }
        if (iterator.hasNext()) builder.append("\n")
      }
    }
  }

  private companion object {
    /**
     * Keeps list order and returns an empty list when referees is null or when no official's role
     * is in the given roles.
     */
    fun filterRefereesByRole(referees: List<RefereeDataModel>?, vararg personRoleModel: PersonRoleModel): List<RefereeDataModel> =
      referees?.filter { personRoleModel.toList().contains(it.role) }.orEmpty()
  }
}
