// Stand-in for ML Kit digital ink recognition's DigitalInkRecognizer
// (com.google.mlkit:digital-ink-recognition), which is not served here. DigitalInkRecognition hands
// out the implementation.
package com.google.mlkit.vision.digitalink;

import com.google.android.gms.tasks.Task;

/**
 * Lacks ML Kit's recognize(ink, context) overload.
 */
public interface DigitalInkRecognizer {

    Task<RecognitionResult> recognize(Ink ink);

    // The stand-in holds no native model, so there is nothing to free.
    default void close() {
    }
}
