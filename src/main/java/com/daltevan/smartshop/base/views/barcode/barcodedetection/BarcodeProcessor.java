/*
 * Turns detection results into one workflow event. When a frame yields at least one barcode while
 * the camera is marked live, the first barcode is posted as detected and the camera is marked
 * frozen. Later frames are then ignored until something marks the camera live again.
 */
package com.daltevan.smartshop.base.views.barcode.barcodedetection;

import com.daltevan.smartshop.base.utils.TypeOfScan;
import com.daltevan.smartshop.base.views.barcode.camera.FrameProcessorBase;
import com.daltevan.smartshop.base.views.barcode.camera.GraphicOverlay;
import com.daltevan.smartshop.base.views.barcode.camera.WorkflowModel;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.List;

/**
 * Barcode detection of the old scanner screen: the first barcode found in a frame becomes the
 * detected barcode of the workflow.
 */
public class BarcodeProcessor extends FrameProcessorBase {

    public final GraphicOverlay graphicOverlay;
    public final WorkflowModel workflowModel;
    public final TypeOfScan typeOfScan;

    public BarcodeProcessor(GraphicOverlay graphicOverlay, WorkflowModel workflowModel, TypeOfScan typeOfScan) {
        this.graphicOverlay = graphicOverlay;
        this.workflowModel = workflowModel;
        this.typeOfScan = typeOfScan;
    }

    @Override
    public void onSuccess(FirebaseVisionImage image, Object results, GraphicOverlay graphicOverlay) {
        List<?> barcodes = (List<?>) results;
        // A null or empty result, or a camera already frozen, posts nothing.
        if (barcodes != null && !barcodes.isEmpty() && workflowModel.isCameraLive()) {
            // The flag is cleared before posting, so a frame handled before the posted values
            // arrive is skipped.
            workflowModel.markCameraFrozen();
            workflowModel.workflowState.postValue(WorkflowModel.WorkflowState.DETECTED);
            workflowModel.detectedBarcode.postValue((FirebaseVisionBarcode) barcodes.get(0));
        }
        // The overlay is redrawn for every result, whether or not a barcode was accepted.
        clearOverlay(graphicOverlay);
    }
}
