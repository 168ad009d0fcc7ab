/*
 * Supplies one shared Picasso instance, plus bitmap transformations that cut images into a
 * hexagon, a circle or a rectangle with rounded top corners. with builds the instance lazily on
 * first call. Failed loads are logged to Crashlytics, and downloads go through
 * CustomOkHttpDownloader, which rejects responses with a known body length under
 * MINIMUM_CONTENT_LENGTH. Each transformation's key encodes its settings, so Picasso caches
 * results made with different settings separately.
 */
package com.bradara.android.core.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class PicassoProvider {

    /**
     * Threshold in bytes: a body whose length is known and below this is treated as a failed
     * image. A body of unknown length, reported as -1, is always let through.
     */
    private static final int MINIMUM_CONTENT_LENGTH = 1000;
    /**
     * Volatile so that a thread passing the unlocked check in with sees the fully built instance,
     * not a partly constructed one.
     */
    private static volatile Picasso picasso = null;

    /**
     * Close quietly, ignoring IOException
     */
    public static void closeQuietly(@Nullable InputStream input) {
        // Null is accepted and ignored, so callers can pass a stream that may never have been
        // opened.
        if (input == null) {
            return;
        }

        try {
            input.close();
        } catch (IOException ioe) {
            // ignore
        }
    }

    /**
     * Only the context passed on the very first call is used to build the instance; later contexts
     * are ignored.
     */
    public static Picasso with(@NonNull Context context) {
        if(picasso == null){
            synchronized (PicassoProvider.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // only the first to enter builds the instance.
                if(picasso == null){
                    picasso = new Picasso.Builder(context)
                            .listener((picasso1, uri, exception) -> FirebaseCrashlytics.getInstance().log("Couldn't load image for [" + uri + "], exc = " + exception))
                            .downloader(new CustomOkHttpDownloader(context))
                            .build();
                }
            }
        }
        return picasso;
    }

    /**
     * Draws the image as a pointy-topped hexagon inside a hexagonal ring of borderColor,
     * optionally with rounded corners.
     */
    public static class PolygonTransformation implements Transformation {

        @ColorInt
        private final int borderColor;
        private final boolean withCurvedCorners;

        public PolygonTransformation(@ColorInt int borderColor) {
            this(borderColor, false);
        }

        public PolygonTransformation(@ColorInt int borderColor, boolean withCurvedCorners) {
            this.borderColor = borderColor;
            this.withCurvedCorners = withCurvedCorners;
        }

        @Override
        public String key() {
            // Both fields are in the key, so the same image transformed with another colour or
            // corner setting is cached as a separate result.
            return "polygon(color=" + borderColor + ",withCurvedCorners=" + withCurvedCorners + ")";
        }

        @Override
        public Bitmap transform(Bitmap source) {
            if (source == null) {
                return null;
            }

            // size is the shorter side; x and y are the centre of the square output, used as the
            // hexagon centre.
            final int size = Math.min(source.getWidth(), source.getHeight());
            final int x = (size / 2);
            final int y = (size / 2);

            // The whole source is scaled, not cropped, to a size by size square, so a non-square
            // image is squashed: a 400×300 source becomes 300×300.
            Bitmap squaredBitmap = Bitmap.createScaledBitmap(source, size, size, true);
            // If scaling returns the source itself, it is not recycled here; it is recycled later
            // as squaredBitmap once drawing is done.
            if (squaredBitmap != source) {
                source.recycle();
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // Corner radius of 15 px, used on both paths only when withCurvedCorners is set.
            CornerPathEffect corner = new CornerPathEffect(15);
            paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            if (withCurvedCorners) {
                paint.setPathEffect(corner);
            }
            Path polyPath = new Path();
            float right = size / 2.0f;
            // The ring is 15% of the half-size wide. For size 200: the outer hexagon radius is
            // 100, the line width is 15 and the image hexagon radius is 85.
            float lineWidth = 0.15f * (size / 2.0f);
            Path borderPath = new Path();
            Paint borderPaint = new Paint();
            borderPaint.setColor(borderColor);
            borderPaint.setAntiAlias(true);
            if (withCurvedCorners) {
                borderPaint.setPathEffect(corner);
            }

            polyPath.addPath(createHexagon(right - lineWidth, x, y));
            borderPath.addPath(createHexagon(right, x, y));
            borderPath.setFillType(Path.FillType.EVEN_ODD);

            // The full-size hexagon is filled with the border colour first, and the smaller image
            // hexagon is painted over it, so only a ring of border colour remains visible.
            canvas.drawPath(borderPath, borderPaint);
            canvas.drawPath(polyPath, paint);

            squaredBitmap.recycle();
            return bitmap;
        }

        /**
         * Builds a hexagon whose vertices lie at radius from the centre, with points straight down
         * and up. r1 = √3/2 · radius is the horizontal offset of the side vertices. For radius 100
         * the path runs (cx, cy+100), (cx−86.6, cy+50), (cx−86.6, cy−50), (cx, cy−100), (cx+86.6,
         * cy−50), (cx+86.6, cy+50).
         */
        private Path createHexagon(float radius, int centerX, int centerY) {
            Path path = new Path();

            float halfRadius = radius / 2;
            float r1 = (float) (Math.sqrt(3) * halfRadius);

            path.reset();
            path.moveTo(centerX, centerY + (radius));
            path.lineTo(centerX - r1, centerY + halfRadius);
            path.lineTo(centerX - r1, centerY - halfRadius);
            path.lineTo(centerX, centerY - radius);
            path.lineTo(centerX + r1, centerY - halfRadius);
            path.lineTo(centerX + r1, centerY + halfRadius);
            path.close();

            return path;
        }
    }

    /**
     * Crops the centre square of the image and draws it as a circle, with an optional solid ring.
     */
    public static class CircleTransformation implements Transformation {

        @ColorInt
        private final int borderColor;
        private final int borderRadius;

        public CircleTransformation() {
            // -1 in borderRadius means no ring; transform tests for exactly that value.
            this.borderColor = -1;
            this.borderRadius = -1;
        }

        public CircleTransformation(@ColorInt int borderColor, int borderRadius) {
            this.borderColor = borderColor;
            this.borderRadius = borderRadius;
        }

        @Override
        public String key() {
            return "circle(color=" + borderColor + ",radius=" + borderRadius + ")";
        }

        @Override
        public Bitmap transform(Bitmap source) {
            if (source == null) {
                return null;
            }

            final int size = Math.min(source.getWidth(), source.getHeight());
            // These offsets centre the crop. For a 400×300 source: size 300, x = 50, y = 0, so 50
            // px are cut from each side.
            final int x = (source.getWidth() - size) / 2;
            final int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            if (squaredBitmap != source) {
                source.recycle();
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);

            float r = size / 2f;
            // borderRadius works as a ring width: a full circle of borderColor, then the image
            // circle shrunk by borderRadius on top of it. For size 200 and borderRadius 4, r = 100
            // and the image circle has radius 96.
            if (borderRadius != -1) {
                Paint border = new Paint();
                border.setColor(borderColor);
                border.setAntiAlias(true);
                canvas.drawCircle(r, r, r, border);
                canvas.drawCircle(r, r, r - borderRadius, paint);
            } else
                canvas.drawCircle(r, r, r, paint);

            // The cropped intermediate is no longer needed once the shader has drawn it into the
            // new bitmap.
            squaredBitmap.recycle();
            return bitmap;
        }
    }

    public static class RoundedCornersTransformation implements Transformation {

        /**
         * TOP is the only value, and transform draws the same radii whatever value is passed; the
         * value only shows up in the key.
         */
        public enum CornerType {
            TOP
        }

        private final int radius;
        private final CornerType cornerType;

        public RoundedCornersTransformation(int radius, CornerType cornerType) {
            this.radius = radius;
            this.cornerType = cornerType;
        }

        @Override
        public String key() {
            return "roundedCorners(radius=" + radius + ",cornerType=" + cornerType + ")";
        }

        @Override
        public Bitmap transform(Bitmap source) {
            if (source == null) {
                return null;
            }

            final int width = source.getWidth();
            final int height = source.getHeight();
            // The output keeps the source's full size; nothing is cropped, and only the top
            // corners are cut away.
            Bitmap bitmap = Bitmap.createBitmap(width, height, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);

            // TOP rounds the two upper corners and keeps the lower ones square.
            float[] radii = {radius, radius, radius, radius, 0f, 0f, 0f, 0f};
            Path path = new Path();
            path.addRoundRect(new RectF(0f, 0f, width, height), radii, Path.Direction.CW);
            canvas.drawPath(path, paint);

            // The source is recycled once it has been drawn, since a new bitmap is returned in its
            // place, as Picasso's Transformation contract expects.
            source.recycle();
            return bitmap;
        }
    }

    /**
     * Wraps OkHttp3Downloader so that responses can be checked before Picasso decodes them.
     */
    public static class CustomOkHttpDownloader implements Downloader {

        private final OkHttp3Downloader downloader;

        /**
         * Private, so instances come only from with. The client speaks HTTP/1.1 only and uses a
         * disk cache of 50 × 1024 × 1024 = 52,428,800 bytes in a "picasso-cache" folder under the
         * app's cache directory.
         */
        private CustomOkHttpDownloader(@NonNull Context context) {
            downloader = new OkHttp3Downloader(new OkHttpClient.Builder()
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .cache(new Cache(new File(context.getCacheDir(), "picasso-cache"), 50L * 1024 * 1024))
                    .build());
        }

        @NonNull
        @Override
        public Response load(@NonNull Request request) throws IOException {
            Response responseWithoutInterceptor = downloader.load(request);
            // A missing body is given length -1, the same value OkHttp reports for an unknown
            // length, so both pass the check below.
            long contentLength = responseWithoutInterceptor.body() == null ? -1 : responseWithoutInterceptor.body().contentLength();

            // For example, an 800-byte body is rejected, while 1000 bytes or an unknown length of
            // -1 pass. The response is closed first so that its body is released before the
            // exception is thrown.
            if (contentLength < MINIMUM_CONTENT_LENGTH && contentLength > -1) {
                responseWithoutInterceptor.close();
                // Picasso treats the image as failed.
                throw new IOException("Image too small");
            }

            return responseWithoutInterceptor;
        }

        @Override
        public void shutdown() {
            // Passes shutdown on to the wrapped downloader.
            downloader.shutdown();
        }
    }
}
