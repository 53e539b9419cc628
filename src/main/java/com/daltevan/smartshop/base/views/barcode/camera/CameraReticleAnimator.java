package com.daltevan.smartshop.base.views.barcode.camera;

/**
 * Animated values of the scanner reticle, written by the reticle animator listeners.
 */
public class CameraReticleAnimator {
    public float breathScale;
    public float jumpProgress;
    public float opacity;
}
