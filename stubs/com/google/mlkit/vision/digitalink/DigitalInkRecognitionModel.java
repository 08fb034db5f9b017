// Stand-in for ML Kit digital ink recognition's DigitalInkRecognitionModel
// (com.google.mlkit:digital-ink-recognition), which is not served here: a RemoteModel named after its
// language tag.
package com.google.mlkit.vision.digitalink;

import com.google.mlkit.common.model.RemoteModel;

/**
 * Unlike ML Kit's, the model here offers no getModelIdentifier().
 */
public class DigitalInkRecognitionModel extends RemoteModel {

    private DigitalInkRecognitionModel(DigitalInkRecognitionModelIdentifier identifier) {
        super(identifier.languageTag);
    }

    public static Builder builder(DigitalInkRecognitionModelIdentifier identifier) {
        return new Builder(identifier);
    }

    public static class Builder {

        private final DigitalInkRecognitionModelIdentifier identifier;

        private Builder(DigitalInkRecognitionModelIdentifier identifier) {
            this.identifier = identifier;
        }

        public DigitalInkRecognitionModel build() {
            return new DigitalInkRecognitionModel(identifier);
        }
    }
}
