// Stand-in for Cloud Storage for Firebase's FileDownloadTask (com.google.firebase:firebase-storage),
// which is not served here: the download is done when the task is handed out (see StorageReference).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

/**
 * Snapshots here carry no byte counts, unlike Firebase's.
 */
public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(TaskSnapshot snapshot, Exception exception) {
        super(snapshot, exception);
    }

    public static class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
