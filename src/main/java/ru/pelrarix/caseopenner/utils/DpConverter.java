/*
 * Converts between dp and pixels with the factor densityDpi / 160. At 480 dpi the factor is 3, so
 * 10 dp is 30 px. The static dpToPx takes a context per call; the instance methods use the one
 * from the constructor and return 0 with a logged error when it is null. getScreenWidth needs an
 * Activity context.
 */
package ru.pelrarix.caseopenner.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

public class DpConverter {

    private Context context;

    public DpConverter(Context context) {
        this.context = context;
    }

    /**
     * Convert Dp to Pixel
     */
    public static float dpToPx(float dp, Context context) {
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // densityDpi is turned into a float first, so the division keeps fractions: 420 / 160
        // gives 2.625, and 10 dp becomes 26.25 px.
        float pixelDensity = densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return (dp * pixelDensity);
    }

    public float dpToPx(float dp) {
        if (context != null) {
            float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            float pixelDensity = densityDpi / DisplayMetrics.DENSITY_DEFAULT;
            return (dp * pixelDensity);
        } else {
            Log.e("Converter", "А ты уверен, что инициализировал класс LocalConverter?");
            return 0;
        }
    }

    /**
     * Inverse of dpToPx: at 480 dpi, 30 px is 10 dp.
     */
    public float pxToDp(float px) {
        if (context != null) {
            float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            float pixelDensity = densityDpi / DisplayMetrics.DENSITY_DEFAULT;
            return (px / pixelDensity);
        } else {
            Log.e("Converter", "А ты уверен, что инициализировал класс LocalConverter?");
            return 0;
        }
    }

    /**
     * The context must be an Activity, since it is cast to reach the window manager; the result is
     * the default display width in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }
}
