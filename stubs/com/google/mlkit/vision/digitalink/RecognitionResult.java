// Stand-in for ML Kit digital ink recognition's RecognitionResult
// (com.google.mlkit:digital-ink-recognition), which is not served here.
package com.google.mlkit.vision.digitalink;

import java.util.List;

public class RecognitionResult {

    private final List<RecognitionCandidate> candidates;

    RecognitionResult(List<RecognitionCandidate> candidates) {
        this.candidates = candidates;
    }

    public List<RecognitionCandidate> getCandidates() {
        return candidates;
    }
}
