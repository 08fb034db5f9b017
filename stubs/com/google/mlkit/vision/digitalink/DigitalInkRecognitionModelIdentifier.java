// Stand-in for ML Kit digital ink recognition's DigitalInkRecognitionModelIdentifier
// (com.google.mlkit:digital-ink-recognition), which is not served here: any non-empty language tag,
// such as "hi", gives an identifier; an empty or missing one is refused with MlKitException.
package com.google.mlkit.vision.digitalink;

import com.google.mlkit.common.MlKitException;

/**
 * Tags ML Kit has no model for still give an identifier here, not null.
 */
public final class DigitalInkRecognitionModelIdentifier {

    final String languageTag;

    private DigitalInkRecognitionModelIdentifier(String languageTag) {
        this.languageTag = languageTag;
    }

    public static DigitalInkRecognitionModelIdentifier fromLanguageTag(String languageTag) throws MlKitException {
        if (languageTag == null || languageTag.trim().isEmpty()) {
            throw new MlKitException("No language tag given", MlKitException.INVALID_ARGUMENT);
        }
        return new DigitalInkRecognitionModelIdentifier(languageTag);
    }
}
