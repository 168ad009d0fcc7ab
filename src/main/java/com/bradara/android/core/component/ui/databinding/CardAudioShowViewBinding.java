/*
 * Gives typed access to the two views of the card_audio_show_view layout, a CardView and a
 * ComposeView for the audio card. inflate puts the layout into a parent and binds that parent as
 * the root. bind finds both views under a root and returns a binding, or throws a
 * NullPointerException naming the first view it could not find.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class CardAudioShowViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ComposeView audioCardCompose;
    @NonNull
    public final CardView cardView;

    private CardAudioShowViewBinding(@NonNull View rootView, @NonNull ComposeView audioCardCompose,
            @NonNull CardView cardView) {
        this.rootView = rootView;
        this.audioCardCompose = audioCardCompose;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardAudioShowViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, since the parent is both the attach target and
        // the binding root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.card_audio_show_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CardAudioShowViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // audio_card_compose is checked before cardView, so when both are missing the message
        // names audio_card_compose.
        missingId: {
            id = R.id.audio_card_compose;
            ComposeView audioCardCompose = ViewBindings.findChildViewById(rootView, id);
            if (audioCardCompose == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            return new CardAudioShowViewBinding(rootView, audioCardCompose, cardView);
        }
        // getResourceName maps the failed id to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
