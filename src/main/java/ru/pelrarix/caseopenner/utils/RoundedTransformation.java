/*
 * Picasso transformation that redraws a bitmap as a rounded rectangle inset by a margin, returning
 * a new ARGB_8888 bitmap of the same size.
 */
package ru.pelrarix.caseopenner.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedTransformation implements Transformation {
    private final int margin;
    private final int cornerRadius;

    public RoundedTransformation(final int cornerRadius, final int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(final Bitmap source) {

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Pixels outside the rounded rectangle stay transparent. A 100×80 source with margin 4
        // draws from (4,4) to (96,76).
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), cornerRadius, cornerRadius, paint);
        // Picasso expects the source to be recycled whenever a different bitmap is returned.
        if (source != output) { source.recycle(); }
        return output;
    }

    @Override
    public String key() {
        return "rounded";
    }
}
