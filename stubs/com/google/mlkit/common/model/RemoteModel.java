// Stand-in for ML Kit's RemoteModel (com.google.mlkit:common), which is not served here: the base of
// the models that RemoteModelManager checks and downloads, named by getModelName().
package com.google.mlkit.common.model;

/**
 * Equality here is identity, not name.
 */
public abstract class RemoteModel {

    private final String modelName;

    protected RemoteModel(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
