/*
 * A view Animation that moves a RoundCornerProgressBar linearly from startProgress to endProgress.
 * On each frame it writes the primary progress, or the secondary progress when useSecondary is
 * set.
 */
package ru.pelrarix.caseopenner.csgodouble;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public class RoundProgressAnimation extends Animation {
    private RoundCornerProgressBar progressBar;
    private float startProgress;
    private float endProgress;
    private boolean useSecondary;

    public RoundProgressAnimation(RoundCornerProgressBar progressBar, float startProgress, float endProgress, boolean useSecondary) {
        this.progressBar = progressBar;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.useSecondary = useSecondary;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Start 0, end 15000 and interpolatedTime 0.5 give 7500; the int cast below drops any
        // fraction.
        float progress = startProgress + (endProgress - startProgress) * interpolatedTime;
        if (!useSecondary) {
            progressBar.setProgress((int) progress);
        } else {
            progressBar.setSecondaryProgress((int) progress);
        }
    }
}
