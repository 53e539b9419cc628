/*
 * Runs barcode recognition on a wrapped Frame through a BarhopperV2 engine kept in the barhopper
 * field, and returns the results wrapped again. start() creates the engine once. stop() closes it
 * and clears the field so a later start() can build a new one, and zzb() creates the engine itself
 * if start() was not called. zzb() reads the frame's bitmap, or its grayscale buffer when there is
 * none, maps each barcode's corner points through the image matrix, reorders them by rotation,
 * then wraps each barcode in a new a_2.
 */
package app.barcode;

import android.graphics.Matrix;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.firebase_ml.zzsj;
import com.google.android.gms.vision.Frame;
import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.BarhopperV2;
import com.google.android.libraries.barhopper.RecognitionOptions;
import com.google.firebase.ml.vision.barcode.internal.BarcodeDetectorOptionsParcel;
import com.google.firebase.ml.vision.barcode.internal.IBarcodeDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * Barcode detector impl
 * Implementation of <b>IBarcodeDetector</b> backed by the Barhopper engine.
 *
 * @see com.google.firebase.ml.vision.barcode.internal.IBarcodeDetector
 */

public final class BarcodeDetectorImpl extends IBarcodeDetector.zza {

    /**
     * Built once in the constructor and passed to both recognize calls, so the formats chosen
     * there apply to every detection.
     */
    public final RecognitionOptions recognitionOptions;
    /**
     * Null until start() or the first zzb() call, and null again after stop().
     */
    @Nullable
    public BarhopperV2 barhopper;

    /**
     * Params
     *
     * @param barcodeDetectorOptionsParcel options with the barcode formats to recognize
     * @see BarcodeDetectorOptionsParcel
     */
    public BarcodeDetectorImpl(final BarcodeDetectorOptionsParcel barcodeDetectorOptionsParcel) {
        this.recognitionOptions = new RecognitionOptions();
        this.recognitionOptions.setBarcodeFormats(barcodeDetectorOptionsParcel.zzbth);
    }

    @Override
    public final void start() {
        // A second start() only logs a warning, so the running engine is kept rather than
        // replaced.
        if (this.barhopper != null) {
            Log.w("BarcodeDetectorImpl", "Barcode engine has been started already.");
            return;
        }
        this.barhopper = new BarhopperV2();
        this.barhopper.create();
    }

    @Override
    public final void stop() {
        // Clearing the field after close() makes a later start() or zzb() build a fresh engine
        // instead of reusing the closed one.
        if (this.barhopper != null) {
            this.barhopper.close();
            this.barhopper = null;
        }
    }

    /**
     * Params
     *
     * @param objectWrapper wrapped frame
     * @param inputImage    image size, rotation and transformation
     * @return ObjectWrapper.wrap
     * @see com.google.android.gms.internal.firebase_ml.zzsj
     * @see com.google.android.gms.dynamic.IObjectWrapper
     */
    @Override
    public final IObjectWrapper zzb(IObjectWrapper objectWrapper,
                                    @NonNull zzsj inputImage) {
        // Detection still works without start(): the engine is created here and kept until stop().
        if (this.barhopper == null) {
            Log.w("BarcodeDetectorImpl", "Start method should be called first before detection.");
            this.barhopper = new BarhopperV2();
            this.barhopper.create();
        }
        Barcode[] barcodes;
        Frame frame = ObjectWrapper.unwrap(objectWrapper);
        // A frame without a bitmap is read from its grayscale buffer, using the width and height
        // from inputImage rather than from the frame.
        if (frame.getBitmap() != null) {
            barcodes =
                    this.barhopper.recognize(frame.getBitmap(), this.recognitionOptions);
        } else {
            barcodes = this.barhopper.recognize(inputImage.width, inputImage.height,
                    frame.getGrayscaleImageData().array(), this.recognitionOptions);
        }
        List results = new ArrayList();
        Matrix matrix = inputImage.zzqz();
        for (Barcode barcode : barcodes) {
            // Barcodes without corner points are added unchanged, as is every barcode when zzqz()
            // gives no matrix.
            if (!(barcode.cornerPoints == null || matrix == null)) {
                // Map the corner points through the matrix and store them shifted by the rotation.
                float[] points = new float[8];
                for (int i = 0; i < barcode.cornerPoints.length; i++) {
                    // points holds interleaved pairs, so corner i uses slots 2i and 2i+1; the
                    // array has room for four corners.
                    int index = i * 2;
                    points[index] = (float) barcode.cornerPoints[i].x;
                    points[index + 1] = (float) barcode.cornerPoints[i].y;
                }
                matrix.mapPoints(points);
                int rotation = inputImage.rotation;
                // Mapped point j is written to slot (j + rotation) mod the corner count. With four
                // corners and rotation 1, the first mapped point lands in slot 1 and the fourth in
                // slot 0. The int casts drop fractions, so 12.7 becomes 12.
                for (int j = 0; j < barcode.cornerPoints.length; j++) {
                    barcode.cornerPoints[(j + rotation) % barcode.cornerPoints.length].x = (int) points[j * 2];
                    barcode.cornerPoints[(j + rotation) % barcode.cornerPoints.length].y = (int) points[(j * 2) + 1];
                }
            }
            results.add(new com.google.firebase.ml.vision.barcode.a_2(barcode));
        }
        // The caller gets the list of a_2 objects inside an IObjectWrapper, just as the frame
        // arrived wrapped.
        return ObjectWrapper.wrap(results);
    }
}
