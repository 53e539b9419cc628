/*
 * Stores each animated value in the reticle animator's breathScale field and calls postInvalidate
 * on the overlay, which may be called from any thread, so the next draw uses the new value; the
 * animation must produce Float values or the cast throws ClassCastException.
 */
package com.daltevan.smartshop.base.views.barcode.camera;

import android.animation.ValueAnimator;

public final class ReticleBreathListener implements ValueAnimator.AnimatorUpdateListener {
    public final CameraReticleAnimator animator;
    public final GraphicOverlay overlay;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.animator.breathScale = (Float) animator.getAnimatedValue();
        this.overlay.postInvalidate();
    }

    public ReticleBreathListener(CameraReticleAnimator animator, GraphicOverlay overlay) {
        this.animator = animator;
        this.overlay = overlay;
    }
}
