/*
 * Holds typed references to the views of the match info card, covering round, kickoff time,
 * stadium, weather and referee details, and builds them from a view tree rooted at a CardView.
 * bind casts the root first, then fetches each required child by id in a fixed order. It throws a
 * NullPointerException naming the first id not found. Two ids, the weather bottom barrier and the
 * main container, are checked only for presence, and every other view found is stored. Nothing is
 * optional: a missing view fails the whole bind rather than leaving a null field.
 */
package com.bradara.android.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bradara.uel.R;

public final class CardMatchInfoBinding implements ViewBinding {
    /**
     * The four dividers are typed as plain View, so any view class satisfies them.
     */
    public final View infoMatchDivider;
    public final TextView infoMatchKickoffDateTime;
    public final TextView infoMatchRoundName;
    public final TextView infoRefereeCountry;
    public final View infoRefereeDivider;
    public final ImageView infoRefereeImage;
    public final TextView infoRefereeName;
    /**
     * Filled from the resource id info_referee_other_refrees, spelled that way in bind, so the
     * field name and the id differ.
     */
    public final TextView infoRefereeOtherReferees;
    public final TextView infoRefereeTitle;
    public final View infoRoundDivider;
    public final TextView infoStadiumCity;
    /**
     * The stadium image must be a ShapeableImageView, a material library class, rather than a
     * plain ImageView. Any other type fails with ClassCastException at the cast in bind.
     */
    public final ShapeableImageView infoStadiumImage;
    public final TextView infoStadiumName;
    /**
     * A separate TextView from the kickoff date and time field; both are required.
     */
    public final TextView infoTimezoneInfo;
    public final TextView infoWeatherCondition;
    public final TextView infoWeatherDescription;
    public final View infoWeatherDivider;
    /**
     * The weather icon and temperature are the last two lookups before the main container check.
     */
    public final ImageView infoWeatherIcon;
    public final TextView infoWeatherTemperature;
    /**
     * Root of the binding, typed as CardView because bind casts the view it receives.
     */
    public final CardView rootView;
    /**
     * Card title text view, the only TextView in this binding whose name lacks the info prefix.
     */
    public final TextView matchInfoCardTitle;
    /**
     * Referee arrow image, looked up after the card title and before the referee container.
     */
    public final ImageView refereeArrow;
    /**
     * Container of the referee section, filled from the constructor parameter named
     * constraintLayout.
     */
    public final ConstraintLayout refereeContainer;

    /**
     * Arguments are assigned by position, and thirteen of them are TextViews, so reordering the
     * call in bind still compiles but misplaces the text fields. For example, the fifth TextView
     * found, textView5, must land in the infoRefereeOtherReferees slot.
     */
    public CardMatchInfoBinding(CardView rootView, View infoMatchDivider, TextView infoMatchKickoffDateTime, TextView infoMatchRoundName, TextView infoRefereeCountry, View infoRefereeDivider, ImageView infoRefereeImage, TextView infoRefereeName, TextView infoRefereeOtherReferees, TextView infoRefereeTitle, View infoRoundDivider, TextView infoStadiumCity, ShapeableImageView infoStadiumImage, TextView infoStadiumName, TextView infoTimezoneInfo, TextView infoWeatherCondition, TextView infoWeatherDescription, View infoWeatherDivider, ImageView infoWeatherIcon, TextView infoWeatherTemperature, TextView matchInfoCardTitle, ImageView refereeArrow, ConstraintLayout constraintLayout) {
        this.rootView = rootView;
        this.infoMatchDivider = infoMatchDivider;
        this.infoMatchKickoffDateTime = infoMatchKickoffDateTime;
        this.infoMatchRoundName = infoMatchRoundName;
        this.infoRefereeCountry = infoRefereeCountry;
        this.infoRefereeDivider = infoRefereeDivider;
        this.infoRefereeImage = infoRefereeImage;
        this.infoRefereeName = infoRefereeName;
        this.infoRefereeOtherReferees = infoRefereeOtherReferees;
        this.infoRefereeTitle = infoRefereeTitle;
        this.infoRoundDivider = infoRoundDivider;
        this.infoStadiumCity = infoStadiumCity;
        this.infoStadiumImage = infoStadiumImage;
        this.infoStadiumName = infoStadiumName;
        this.infoTimezoneInfo = infoTimezoneInfo;
        this.infoWeatherCondition = infoWeatherCondition;
        this.infoWeatherDescription = infoWeatherDescription;
        this.infoWeatherDivider = infoWeatherDivider;
        this.infoWeatherIcon = infoWeatherIcon;
        this.infoWeatherTemperature = infoWeatherTemperature;
        this.matchInfoCardTitle = matchInfoCardTitle;
        this.refereeArrow = refereeArrow;
        this.refereeContainer = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the CardView cast at the start of bind.
        return this.rootView;
    }

    public static CardMatchInfoBinding bind(View view) {
        // This cast runs before any lookup, so a root that is not a CardView fails with
        // ClassCastException before any missing child is reported.
        CardView cardView = (CardView) view;
        // id is overwritten before each lookup so the single throw at the end can name the one
        // that failed.
        int id = R.id.info_match_divider;
        View matchDivider = ViewBindings.findChildViewById(view, id);
        // If the match divider is missing, nothing else is tried and the message names
        // info_match_divider.
        if (matchDivider != null) {
            id = R.id.info_match_kickoff_date_time;
            // Cast to TextView: a view of another class under this id throws ClassCastException
            // here rather than a NullPointerException.
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.info_match_round_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.info_referee_country;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.info_referee_divider;
                        // Dividers are fetched as plain View without a cast, so their lookup can
                        // fail only by absence, never by type.
                        View refereeDivider = ViewBindings.findChildViewById(view, id);
                        if (refereeDivider != null) {
                            id = R.id.info_referee_image;
                            // The referee image is a plain ImageView, unlike the stadium image,
                            // which needs a ShapeableImageView.
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.info_referee_name;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    id = R.id.info_referee_other_refrees;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView5 != null) {
                                        id = R.id.info_referee_title;
                                        // The referee title is looked up after the name and other
                                        // referees, matching the constructor order.
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView6 != null) {
                                            id = R.id.info_round_divider;
                                            View roundDivider = ViewBindings.findChildViewById(view, id);
                                            if (roundDivider != null) {
                                                id = R.id.info_stadium_city;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView7 != null) {
                                                    id = R.id.info_stadium_image;
                                                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                                    if (shapeableImageView != null) {
                                                        id = R.id.info_stadium_name;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView8 != null) {
                                                            id = R.id.info_timezone_info;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView9 != null) {
                                                                id = R.id.info_weather_barrier_bottom;
                                                                // The bottom weather barrier must exist but is not
                                                                // stored; the same applies to main_container further
                                                                // down.
                                                                if (((Barrier) ViewBindings.findChildViewById(view, id)) != null) {
                                                                    id = R.id.info_weather_condition;
                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView10 != null) {
                                                                        id = R.id.info_weather_description;
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        // The weather condition and description are separate
                                                                        // TextViews, and both are required.
                                                                        if (textView11 != null) {
                                                                            id = R.id.info_weather_divider;
                                                                            View weatherDivider = ViewBindings.findChildViewById(view, id);
                                                                            if (weatherDivider != null) {
                                                                                id = R.id.info_weather_icon;
                                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (imageView2 != null) {
                                                                                    id = R.id.info_weather_temperature;
                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView12 != null) {
                                                                                        id = R.id.main_container;
                                                                                        // Presence-only check of the main container; among
                                                                                        // the layouts, only the referee container is kept.
                                                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                                                                            id = R.id.match_info_card_title;
                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textView13 != null) {
                                                                                                id = R.id.referee_arrow;
                                                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (imageView3 != null) {
                                                                                                    id = R.id.referee_container;
                                                                                                    // Last lookup: the local constraintLayout2 becomes
                                                                                                    // refereeContainer.
                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (constraintLayout2 != null) {
                                                                                                        // The CardView root leads, then the children in the
                                                                                                        // order they were found, which matches the
                                                                                                        // constructor's parameter order.
                                                                                                        return new CardMatchInfoBinding(cardView, matchDivider, textView, textView2, textView3, refereeDivider, imageView, textView4, textView5, textView6, roundDivider, textView7, shapeableImageView, textView8, textView9, textView10, textView11, weatherDivider, imageView2, textView12, textView13, imageView3, constraintLayout2);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for every failed lookup. For example, if the weather icon is missing, the
        // lookups through info_weather_divider succeeded, id equals R.id.info_weather_icon, and
        // the message ends with that entry name as returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
