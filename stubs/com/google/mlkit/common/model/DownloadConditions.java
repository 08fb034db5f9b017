// Stand-in for ML Kit's DownloadConditions (com.google.mlkit:common), which is not served here.
package com.google.mlkit.common.model;

/**
 * Builder here offers no requireWifi().
 */
public class DownloadConditions {

    private DownloadConditions() {
    }

    public static class Builder {

        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
