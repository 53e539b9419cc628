// Stand-in for firebase-ml-vision (not served): the image type a frame processor hands on; no member is called.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImage {
}
