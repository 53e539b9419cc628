/*
 * Holds the scanner state as two LiveData values plus a plain flag that gates detection, which
 * BarcodeProcessor reads and clears.
 */
package com.daltevan.smartshop.base.views.barcode.camera;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

/**
 * State of the old scanner screen: the workflow state and the detected barcode.
 */
public class WorkflowModel extends AndroidViewModel {

    public enum WorkflowState {
        NOT_STARTED,
        DETECTING,
        DETECTED
    }

    public final MutableLiveData<WorkflowState> workflowState = new MutableLiveData<>();
    public final MutableLiveData<FirebaseVisionBarcode> detectedBarcode = new MutableLiveData<>();
    /**
     * Starts false, so results are ignored until markCameraLive is called.
     */
    public boolean cameraLive;

    public WorkflowModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Uses setValue, so by the LiveData rule it must run on the main thread, unlike the
     * processor's postValue calls.
     */
    public void setWorkflowState(WorkflowState state) {
        workflowState.setValue(state);
    }

    public boolean isCameraLive() {
        return cameraLive;
    }

    public void markCameraLive() {
        cameraLive = true;
    }

    public void markCameraFrozen() {
        cameraLive = false;
    }
}
