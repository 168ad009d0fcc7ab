/*
 * Packs three arguments for a group standings fragment into one Bundle. args goes to
 * ParcelizeArgBundler under the key args after its marker flag, and groupId is stored as a plain
 * string.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgBundler;
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs;
import com.bradara.uel.R;

public final class GroupStandingsMatchGroupDetailFragmentBuilder {
    public final Bundle mArguments = new Bundle();

    public GroupStandingsMatchGroupDetailFragmentBuilder(MatchGroupDetailsArgs args, String groupId) {
        // Marks args as written by a custom bundler.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.args", true);
        ParcelizeArgBundler.putParcelable(mArguments, args, "args");
        mArguments.putString("groupId", groupId);
        // Every builder writes the same all-standings string resource, so a caller cannot choose
        // another title through this class.
        mArguments.putInt("screenTitleResId", R.string.core_lib_all_standings_title);
    }
}
