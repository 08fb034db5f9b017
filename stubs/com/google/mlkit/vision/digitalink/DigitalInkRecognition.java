// Stand-in for ML Kit digital ink recognition's DigitalInkRecognition
// (com.google.mlkit:digital-ink-recognition), which is not served here. No recognition model can be
// had, so a recognition completes with no candidates, unless a test's own call to
// setNextRecognizedText gave the text that the next recognition reports (once).
package com.google.mlkit.vision.digitalink;

import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

/**
 * Options are ignored, so recognize() works even before the model is downloaded, unlike ML Kit;
 * all clients share one pending text.
 */
public final class DigitalInkRecognition {

    private static String nextRecognizedText;

    private DigitalInkRecognition() {
    }

    public static DigitalInkRecognizer getClient(DigitalInkRecognizerOptions options) {
        return ink -> {
            String text = takeNextRecognizedText();
            List<RecognitionCandidate> candidates = text == null
                    ? Collections.<RecognitionCandidate>emptyList()
                    : Collections.singletonList(new RecognitionCandidate(text));
            return Tasks.forResult(new RecognitionResult(candidates));
        };
    }

    // Test hook: only a test calls this. The next recognize() reports text as its one candidate.
    public static synchronized void setNextRecognizedText(String text) {
        nextRecognizedText = text;
    }

    private static synchronized String takeNextRecognizedText() {
        String text = nextRecognizedText;
        nextRecognizedText = null;
        return text;
    }
}
