/*
 * Packs the arguments a DrawGroupFragment needs into a Bundle and later reads them back into the
 * fragment's fields. A caller creates the builder with the six required values, may add the
 * optional bottom-navigation flag, then calls build to attach the bundle; the fragment calls
 * injectArguments afterwards. The team slot list goes through a Parceler bundler, while the other
 * values are plain Bundle entries.
 */
package com.bradara.android.core.ui.draw.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.rest.model.draw.DrawTeamSlot;

import java.util.List;

public final class DrawGroupFragmentBuilder {

  private final Bundle mArguments;

  public DrawGroupFragmentBuilder(@NonNull String competitiondId, @NonNull List<? extends DrawTeamSlot> drawTeamSlotList, int groupCount, @NonNull String groupName, int itemCount, int position) {
    mArguments = new Bundle();
    mArguments.putString("competitiondId", competitiondId);
    // A boolean marker under a separate key records that the list was stored; injectArguments
    // checks this marker key, not the list key, to decide whether the list is present.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.drawTeamSlotList", true);
    bundler.put("drawTeamSlotList", drawTeamSlotList, mArguments);
    mArguments.putInt("groupCount", groupCount);
    mArguments.putString("groupName", groupName);
    mArguments.putInt("itemCount", itemCount);
    mArguments.putInt("position", position);
  }

  /**
   * Shared static bundler, used both to write the list in the constructor and to read it back in
   * injectArguments.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  /**
   * Injects the Arguments stored in the bundle into the given field
   * @param target target object for field injection. Normally "this"
   */
  public static final void injectArguments(@NonNull final DrawGroupFragment target) {
    Bundle args = target.getArguments();
    if(args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The bottom-navigation flag is optional: when the key is absent the fragment field keeps
    // whatever value it already had.
    if (args.containsKey("hasBottomNavigation")) {
      target.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    // Each missing required key throws an IllegalStateException naming the argument; any fields
    // read before it have already been set by then.
    if (!args.containsKey("groupName")) {
      throw new IllegalStateException("required argument groupName is not set");
    }
    target.groupName = args.getString("groupName");
    if (!args.containsKey("groupCount")) {
      throw new IllegalStateException("required argument groupCount is not set");
    }
    target.groupCount = args.getInt("groupCount");
    if (!args.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    target.position = args.getInt("position");
    if (!args.containsKey("competitiondId")) {
      throw new IllegalStateException("required argument competitiondId is not set");
    }
    target.competitiondId = args.getString("competitiondId");
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.drawTeamSlotList")) {
      throw new IllegalStateException("required argument drawTeamSlotList is not set");
    }
    // Unchecked cast: the bundler returns the stored list, which was written with the base slot
    // type.
    target.drawTeamSlotList = (List<DrawTeamSlot>) bundler.get("drawTeamSlotList", args);
    if (!args.containsKey("itemCount")) {
      throw new IllegalStateException("required argument itemCount is not set");
    }
    target.itemCount = args.getInt("itemCount");
  }

  @NonNull
  public static DrawGroupFragment newDrawGroupFragment(@NonNull String competitiondId, @NonNull List<? extends DrawTeamSlot> drawTeamSlotList, int groupCount, @NonNull String groupName, int itemCount, int position) {
    return new DrawGroupFragmentBuilder(competitiondId, drawTeamSlotList, groupCount, groupName, itemCount, position)
        .build();
  }

  @NonNull
  public DrawGroupFragment build() {
    DrawGroupFragment fragment = new DrawGroupFragment();
    // Each call creates a new fragment and hands it this builder's single Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Optional setting that returns this for chaining; when never called, the key is absent and
   * injectArguments leaves the field unchanged.
   */
  public DrawGroupFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  @NonNull
  public <F extends DrawGroupFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

}
