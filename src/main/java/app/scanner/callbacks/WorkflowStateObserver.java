/*
 * Copies each scanner workflow state onto the activity.
 */
package app.scanner.callbacks;

import androidx.lifecycle.Observer;

import com.daltevan.smartshop.base.views.barcode.BarcodeScannerActivity;
import com.daltevan.smartshop.base.views.barcode.camera.WorkflowModel;

/**
 * Keeps the old scanner screen's workflow state; detecting means the camera frames are live.
 */
public final class WorkflowStateObserver implements Observer<WorkflowModel.WorkflowState> {

    public final BarcodeScannerActivity activity;

    public WorkflowStateObserver(BarcodeScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WorkflowModel.WorkflowState state) {
        // Every state, including null, is copied before the check, so the field always holds the
        // latest value.
        activity.workflowState = state;
        // Only DETECTING marks the camera live; other states leave the model's camera flag
        // untouched.
        if (state == WorkflowModel.WorkflowState.DETECTING) {
            activity.workflowModel.markCameraLive();
        }
    }
}
