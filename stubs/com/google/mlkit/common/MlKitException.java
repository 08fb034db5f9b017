// Stand-in for ML Kit's MlKitException (com.google.mlkit:common), which is not served here.
package com.google.mlkit.common;

/**
 * No getErrorCode() here, unlike ML Kit.
 */
public class MlKitException extends Exception {

    public static final int INVALID_ARGUMENT = 3;

    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
