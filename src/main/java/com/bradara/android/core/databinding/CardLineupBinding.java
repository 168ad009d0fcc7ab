/*
 * Holds typed references to the views of the lineup card and builds them from an inflated view
 * tree whose root is a LineUpCardView. bind fetches each required child by id in a fixed order and
 * keeps most of them, checking some only for presence. It throws a NullPointerException naming the
 * first missing id. The two coach info includes are each validated through three inner children
 * and wrapped in their own binding classes, and inner failures are reported under the inner id.
 * The root is stored twice, as rootView and as constraintLayout.
 */
package com.bradara.android.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.lineup.headerview.LineUpTeamsHeaderView;
import com.bradara.android.core.ui.view.LineUpCardView;
import com.bradara.android.core.ui.view.TacticalLineupView;
import com.bradara.uel.R;

public final class CardLineupBinding implements ViewBinding {
    /**
     * Bench player lists for each side. The enclosing bench_lineup_list_layout is only checked to
     * exist and is not stored.
     */
    public final LinearLayout benchAwayPlayerLayout;
    public final LinearLayout benchHomePlayerLayout;
    public final LineUpTeamsHeaderView benchTeamHeaderView;
    public final TextView benchTitle;
    /**
     * Same object as rootView: bind passes the root card view for both parameters, so this field
     * is not a child view.
     */
    public final LineUpCardView constraintLayout;
    public final ComposeView injuredAndSuspendedComposeView;
    /**
     * Root of the binding, typed as the custom card view rather than plain View.
     */
    public final LineUpCardView rootView;
    public final ComposeView rootAd;
    /**
     * The bench and starting eleven sections are ConstraintLayouts, while the tactical section
     * root is a LinearLayout.
     */
    public final ConstraintLayout rootConstraintBenchLineup;
    public final ConstraintLayout rootConstraintStartEleven;
    public final LinearLayout rootConstraintTacticalLineup;
    /**
     * The header, share header, footer and ad slots are all ComposeViews, and bind requires every
     * one of them.
     */
    public final ComposeView rootFooter;
    public final ComposeView rootHeader;
    public final ComposeView rootHeaderShare;
    public final LinearLayout startElevenAwayPlayerLayout;
    public final LinearLayout startElevenHomePlayerLayout;
    /**
     * Header for the starting eleven. The start_eleven_title text view is required by bind, but no
     * field keeps it.
     */
    public final LineUpTeamsHeaderView startElevenTeamHeaderView;
    public final ComposeView substitutionsComposeView;
    /**
     * Nested binding over the included away coach info layout, built only after its coach, team
     * image and team name children were found.
     */
    public final TacticalLineupAwayCoachInfoBinding tacticalLineupAwayCoachInfo;
    public final TacticalLineupHomeCoachInfoBinding tacticalLineupHomeCoachInfo;
    /**
     * The tactical lineup view is the last lookup in bind, so reaching it means every other
     * required view, including both includes, was found.
     */
    public final TacticalLineupView tacticalLineupLayout;

    /**
     * Arguments are assigned by position, and several runs share a type, such as the LinearLayouts
     * and the ComposeViews. Swapping two of them in a call still compiles but points the fields at
     * the wrong views.
     */
    public CardLineupBinding(LineUpCardView rootView, LinearLayout benchAwayPlayerLayout, LinearLayout benchHomePlayerLayout, LineUpTeamsHeaderView benchTeamHeaderView, TextView benchTitle, LineUpCardView constraintLayout, ComposeView injuredAndSuspendedComposeView, ComposeView rootAd, ConstraintLayout rootConstraintBenchLineup, ConstraintLayout rootConstraintStartEleven, LinearLayout rootConstraintTacticalLineup, ComposeView rootFooter, ComposeView rootHeader, ComposeView rootHeaderShare, LinearLayout startElevenAwayPlayerLayout, LinearLayout startElevenHomePlayerLayout, LineUpTeamsHeaderView startElevenTeamHeaderView, ComposeView substitutionsComposeView, TacticalLineupAwayCoachInfoBinding tacticalLineupAwayCoachInfo, TacticalLineupHomeCoachInfoBinding tacticalLineupHomeCoachInfo, TacticalLineupView tacticalLineupLayout) {
        this.rootView = rootView;
        this.benchAwayPlayerLayout = benchAwayPlayerLayout;
        this.benchHomePlayerLayout = benchHomePlayerLayout;
        this.benchTeamHeaderView = benchTeamHeaderView;
        this.benchTitle = benchTitle;
        this.constraintLayout = constraintLayout;
        this.injuredAndSuspendedComposeView = injuredAndSuspendedComposeView;
        this.rootAd = rootAd;
        this.rootConstraintBenchLineup = rootConstraintBenchLineup;
        this.rootConstraintStartEleven = rootConstraintStartEleven;
        this.rootConstraintTacticalLineup = rootConstraintTacticalLineup;
        this.rootFooter = rootFooter;
        this.rootHeader = rootHeader;
        this.rootHeaderShare = rootHeaderShare;
        this.startElevenAwayPlayerLayout = startElevenAwayPlayerLayout;
        this.startElevenHomePlayerLayout = startElevenHomePlayerLayout;
        this.startElevenTeamHeaderView = startElevenTeamHeaderView;
        this.substitutionsComposeView = substitutionsComposeView;
        this.tacticalLineupAwayCoachInfo = tacticalLineupAwayCoachInfo;
        this.tacticalLineupHomeCoachInfo = tacticalLineupHomeCoachInfo;
        this.tacticalLineupLayout = tacticalLineupLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the card root, the same object exposed as constraintLayout.
        return this.rootView;
    }

    /**
     * rootView must be a LineUpCardView. The cast happens only after the first five lookups, so a
     * tree missing an early child fails with NullPointerException before a wrong root type fails
     * with ClassCastException.
     */
    public static CardLineupBinding bind(View rootView) {
        // id holds the id of the outer lookup under way, which lets the shared throw at the end of
        // the method name whichever outer child was missing.
        int id = R.id.bench_away_player_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.bench_home_player_layout;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 != null) {
                id = R.id.bench_lineup_list_layout;
                // The bench list container must exist, but its reference is dropped. The same goes
                // for the guideline, the starting eleven list container and the starting eleven
                // title.
                if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = R.id.bench_team_header_view;
                    // The bench and starting eleven team headers share the LineUpTeamsHeaderView
                    // type.
                    LineUpTeamsHeaderView lineUpTeamsHeaderView = (LineUpTeamsHeaderView) ViewBindings.findChildViewById(rootView, id);
                    if (lineUpTeamsHeaderView != null) {
                        id = R.id.bench_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            // The card root is cast here and later used both as the binding root
                            // and as the constraintLayout field.
                            LineUpCardView lineUpCardView = (LineUpCardView) rootView;
                            id = R.id.guideline_vertical_split;
                            // The vertical split guideline is required here but not kept.
                            if (((Guideline) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.injured_and_suspended_compose_view;
                                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                if (composeView != null) {
                                    id = R.id.root_ad;
                                    ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                    if (composeView2 != null) {
                                        id = R.id.root_constraint_bench_lineup;
                                        // Both section containers found here are
                                        // ConstraintLayouts, while the tactical section root
                                        // looked up next is a LinearLayout. A type mismatch in the
                                        // layout surfaces as ClassCastException at the cast, not
                                        // as the missing-view exception.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (constraintLayout != null) {
                                            id = R.id.root_constraint_start_eleven;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (constraintLayout2 != null) {
                                                id = R.id.root_constraint_tactical_lineup;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (linearLayout4 != null) {
                                                    id = R.id.root_footer;
                                                    ComposeView composeView3 = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                                    if (composeView3 != null) {
                                                        id = R.id.root_header;
                                                        ComposeView composeView4 = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                                        if (composeView4 != null) {
                                                            id = R.id.root_header_share;
                                                            ComposeView composeView5 = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                                            if (composeView5 != null) {
                                                                id = R.id.start_eleven_away_player_layout;
                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (linearLayout5 != null) {
                                                                    id = R.id.start_eleven_home_player_layout;
                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (linearLayout6 != null) {
                                                                        id = R.id.start_eleven_lineup_list_layout;
                                                                        // Presence-only check: a missing starting eleven
                                                                        // list container still aborts the bind with its id
                                                                        // in the message.
                                                                        if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                            id = R.id.start_eleven_team_header_view;
                                                                            LineUpTeamsHeaderView lineUpTeamsHeaderView2 = (LineUpTeamsHeaderView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (lineUpTeamsHeaderView2 != null) {
                                                                                id = R.id.start_eleven_title;
                                                                                // The starting eleven title must exist even though
                                                                                // bind keeps only the bench title.
                                                                                if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                                    id = R.id.substitutions_compose_view;
                                                                                    ComposeView composeView6 = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (composeView6 != null) {
                                                                                        id = R.id.tactical_lineup_away_coach_info;
                                                                                        // The include is fetched as a plain View and cast to
                                                                                        // ConstraintLayout only once its three children
                                                                                        // check out, so an include with another root type
                                                                                        // fails with ClassCastException at that point.
                                                                                        View awayCoachInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (awayCoachInfo != null) {
                                                                                            // Views of the included coach info layouts are reported against that layout
                                                                                            int coachInfoId = R.id.tactical_lineup_coach_info_coach;
                                                                                            // Inner lookups search within the include, not the
                                                                                            // whole card, so a view with the same id elsewhere
                                                                                            // in the card does not satisfy them.
                                                                                            if (((TextView) ViewBindings.findChildViewById(awayCoachInfo, coachInfoId)) != null) {
                                                                                                coachInfoId = R.id.tactical_lineup_coach_info_team;
                                                                                                if (((ImageView) ViewBindings.findChildViewById(awayCoachInfo, coachInfoId)) != null) {
                                                                                                    coachInfoId = R.id.tactical_lineup_coach_info_team_name;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(awayCoachInfo, coachInfoId)) != null) {
                                                                                                        // Only the include root is handed to the nested
                                                                                                        // binding; the inner views found above are not
                                                                                                        // passed to it.
                                                                                                        TacticalLineupAwayCoachInfoBinding tacticalLineupAwayCoachInfoBinding = new TacticalLineupAwayCoachInfoBinding((ConstraintLayout) awayCoachInfo);
                                                                                                        // The home include is looked up only after the away
                                                                                                        // binding succeeded, so a tree missing both includes
                                                                                                        // reports the away side.
                                                                                                        id = R.id.tactical_lineup_home_coach_info;
                                                                                                        View homeCoachInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (homeCoachInfo != null) {
                                                                                                            // coachInfoId is reset because both includes use the
                                                                                                            // same three inner ids, coach, team and team name,
                                                                                                            // checked in the same order.
                                                                                                            coachInfoId = R.id.tactical_lineup_coach_info_coach;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(homeCoachInfo, coachInfoId)) != null) {
                                                                                                                coachInfoId = R.id.tactical_lineup_coach_info_team;
                                                                                                                if (((ImageView) ViewBindings.findChildViewById(homeCoachInfo, coachInfoId)) != null) {
                                                                                                                    coachInfoId = R.id.tactical_lineup_coach_info_team_name;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(homeCoachInfo, coachInfoId)) != null) {
                                                                                                                        // Mirrors the away side: the home include is cast to
                                                                                                                        // ConstraintLayout only after its inner children
                                                                                                                        // were found.
                                                                                                                        TacticalLineupHomeCoachInfoBinding tacticalLineupHomeCoachInfoBinding = new TacticalLineupHomeCoachInfoBinding((ConstraintLayout) homeCoachInfo);
                                                                                                                        id = R.id.tactical_lineup_layout;
                                                                                                                        TacticalLineupView tacticalLineupView = (TacticalLineupView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tacticalLineupView != null) {
                                                                                                                            // lineUpCardView is passed twice, first as rootView
                                                                                                                            // and again in the constraintLayout position. The
                                                                                                                            // remaining arguments follow the constructor's
                                                                                                                            // parameter order.
                                                                                                                            return new CardLineupBinding(lineUpCardView, linearLayout, linearLayout2, lineUpTeamsHeaderView, textView, lineUpCardView, composeView, composeView2, constraintLayout, constraintLayout2, linearLayout4, composeView3, composeView4, composeView5, linearLayout5, linearLayout6, lineUpTeamsHeaderView2, composeView6, tacticalLineupAwayCoachInfoBinding, tacticalLineupHomeCoachInfoBinding, tacticalLineupView);
                                                                                                                        }
                                                                                                                        // Reached when only the tactical lineup view is
                                                                                                                        // missing. id was set to tactical_lineup_layout just
                                                                                                                        // before.
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                            // Names the first missing inner id of the home
                                                                                                            // include, resolved through that include's
                                                                                                            // resources. For example, a missing team image
                                                                                                            // reports tactical_lineup_coach_info_team.
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(homeCoachInfo.getResources().getResourceName(coachInfoId)));
                                                                                                        }
                                                                                                        // Reached when the home include itself is absent,
                                                                                                        // with id still at tactical_lineup_home_coach_info.
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Same inner check for the away include. If the
                                                                                            // coach text and team image are present but the team
                                                                                            // name is missing, coachInfoId ends at
                                                                                            // tactical_lineup_coach_info_team_name.
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(awayCoachInfo.getResources().getResourceName(coachInfoId)));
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
        // Shared exit for every failed outer lookup, up to and including the away include. For
        // example, if root_footer is absent, the lookups through root_constraint_tactical_lineup
        // have succeeded, id equals R.id.root_footer, and the message names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
