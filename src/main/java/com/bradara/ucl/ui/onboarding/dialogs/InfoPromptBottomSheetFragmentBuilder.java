/*
 * Passes a required InfoPromptContentForLanguage to InfoPromptBottomSheetFragment through a
 * Bundle. The constructor stores it under a fixed key, build or the static factory attaches the
 * Bundle to a fragment, and injectArguments later reads it back. The prompt must be present, so
 * injectArguments throws when the fragment has no arguments or lacks the key.
 */
package com.bradara.ucl.ui.onboarding.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bradara.android.core.api.settings.model.InfoPromptContentForLanguage;

public final class InfoPromptBottomSheetFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public InfoPromptBottomSheetFragmentBuilder(@NonNull InfoPromptContentForLanguage infoPrompt) {
    mArguments.putParcelable("infoPrompt", infoPrompt);
  }

  /**
   * Injects the arguments set on the fragment which instance is passed as a parameter.
   */
  public static final void injectArguments(@NonNull InfoPromptBottomSheetFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // Reached when the fragment was created directly instead of through build, so there is no
      // prompt to restore.
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("infoPrompt")) {
      throw new IllegalStateException("required argument infoPrompt is not set");
    }
    // containsKey only checks that the key exists, so a null stored under it would still reach the
    // field as null.
    fragment.infoPromptContent = args.getParcelable("infoPrompt");
  }

  @NonNull
  public static InfoPromptBottomSheetFragment newInfoPromptBottomSheetFragment(
      @NonNull InfoPromptContentForLanguage infoPrompt) {
    // Shortcut that builds one fragment per prompt without keeping the builder.
    return new InfoPromptBottomSheetFragmentBuilder(infoPrompt).build();
  }

  @NonNull
  public InfoPromptBottomSheetFragment build() {
    InfoPromptBottomSheetFragment fragment = new InfoPromptBottomSheetFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends InfoPromptBottomSheetFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
