/*
 * Writes each animated value into the reticle animator's opacity field and requests an overlay
 * redraw with postInvalidate, which is allowed off the UI thread; the driving animation must yield
 * Float values, otherwise the cast throws ClassCastException.
 */
package com.daltevan.smartshop.base.views.barcode.camera;

import android.animation.ValueAnimator;

public final class ReticleOpacityListener implements ValueAnimator.AnimatorUpdateListener {
    public final CameraReticleAnimator animator;
    public final GraphicOverlay overlay;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.animator.opacity = (Float) animator.getAnimatedValue();
        this.overlay.postInvalidate();
    }

    public ReticleOpacityListener(CameraReticleAnimator animator, GraphicOverlay overlay) {
        this.animator = animator;
        this.overlay = overlay;
    }
}
