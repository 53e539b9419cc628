/*
 * Puts each animated value into the reticle animator's jumpProgress field, shared with
 * ReticleEndListener, then posts an overlay invalidation so the change is drawn; the value must be
 * a Float, as the unchecked cast throws ClassCastException for anything else.
 */
package com.daltevan.smartshop.base.views.barcode.camera;

import android.animation.ValueAnimator;

public final class ReticleStartListener implements ValueAnimator.AnimatorUpdateListener {
    public final CameraReticleAnimator animator;
    public final GraphicOverlay overlay;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.animator.jumpProgress = (Float) animator.getAnimatedValue();
        this.overlay.postInvalidate();
    }

    public ReticleStartListener(CameraReticleAnimator animator, GraphicOverlay overlay) {
        this.animator = animator;
        this.overlay = overlay;
    }
}
