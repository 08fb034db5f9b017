// Stand-in for ML Kit digital ink recognition's RecognitionCandidate
// (com.google.mlkit:digital-ink-recognition), which is not served here.
package com.google.mlkit.vision.digitalink;

/**
 * Has no getScore(), unlike ML Kit.
 */
public class RecognitionCandidate {

    private final String text;

    RecognitionCandidate(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
