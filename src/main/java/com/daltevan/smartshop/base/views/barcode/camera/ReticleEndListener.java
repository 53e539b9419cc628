/*
 * Copies each animated value into the reticle animator's jumpProgress field, the same field
 * ReticleStartListener writes, so whichever animation updated last decides the value drawn;
 * postInvalidate schedules the overlay redraw, and non-Float values make the cast throw.
 */
package com.daltevan.smartshop.base.views.barcode.camera;

import android.animation.ValueAnimator;

public final class ReticleEndListener implements ValueAnimator.AnimatorUpdateListener {
    public final CameraReticleAnimator animator;
    public final GraphicOverlay overlay;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.animator.jumpProgress = (Float) animator.getAnimatedValue();
        this.overlay.postInvalidate();
    }

    public ReticleEndListener(CameraReticleAnimator animator, GraphicOverlay overlay) {
        this.animator = animator;
        this.overlay = overlay;
    }
}
