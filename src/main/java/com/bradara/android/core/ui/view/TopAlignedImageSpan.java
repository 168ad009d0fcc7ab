package com.bradara.android.core.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Custom {@code Span} that adjust the position of the {@code drawable} on the vertical axis, by placing it at the top.
 */
public class TopAlignedImageSpan extends ImageSpan {

    private final Drawable drawable;

    public TopAlignedImageSpan(@NonNull Drawable drawable) {
        super(drawable);
        this.drawable = drawable;
    }

    /**
     * Only x and top are applied. y and bottom are ignored, so the vertical position comes from the
     * top of the line and the drawable's bounds.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = drawable;
        // save/restore keeps the translation from shifting anything drawn after this span.
        canvas.save();

        // position the drawable at the beginning of the text
        canvas.translate(x, top);
        b.draw(canvas);
        canvas.restore();
    }
}
