// Stand-in for ML Kit's RemoteModelManager (com.google.mlkit:common), which is not served here: no model
// can be had, so download() succeeds at once without fetching anything, and a model counts as
// downloaded only after that. One manager per application, as the library keeps its models on the
// device.
package com.google.mlkit.common.model;

import android.app.ActivityThread;
import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Conditions are ignored, and download state lives only in memory, so a new process starts with
 * none, unlike ML Kit's stored models.
 */
public class RemoteModelManager {

    private static final Map<Application, RemoteModelManager> INSTANCES = new WeakHashMap<>();

    private final Set<String> downloadedModels = new HashSet<>();

    private RemoteModelManager() {
    }

    public static synchronized RemoteModelManager getInstance() {
        Application application = ActivityThread.currentApplication();
        RemoteModelManager manager = INSTANCES.get(application);
        if (manager == null) {
            manager = new RemoteModelManager();
            INSTANCES.put(application, manager);
        }
        return manager;
    }

    public synchronized Task<Boolean> isModelDownloaded(RemoteModel model) {
        return Tasks.forResult(downloadedModels.contains(model.getModelName()));
    }

    public synchronized Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        downloadedModels.add(model.getModelName());
        return Tasks.forResult(null);
    }
}
