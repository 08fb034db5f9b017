// Stand-in for ML Kit digital ink recognition's DigitalInkRecognizerOptions
// (com.google.mlkit:digital-ink-recognition), which is not served here.
package com.google.mlkit.vision.digitalink;

public class DigitalInkRecognizerOptions {

    private final DigitalInkRecognitionModel model;

    private DigitalInkRecognizerOptions(DigitalInkRecognitionModel model) {
        this.model = model;
    }

    public static Builder builder(DigitalInkRecognitionModel model) {
        return new Builder(model);
    }

    public static class Builder {

        private final DigitalInkRecognitionModel model;

        private Builder(DigitalInkRecognitionModel model) {
            this.model = model;
        }

        public DigitalInkRecognizerOptions build() {
            return new DigitalInkRecognizerOptions(model);
        }
    }
}
