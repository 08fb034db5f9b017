// Stand-in for Cloud Storage for Firebase's StorageReference (com.google.firebase:firebase-storage),
// which is not served here: getFile copies the named object from the local folder of FirebaseStorage
// to the File given, and the task fails (FileNotFoundException) when there is no such object.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Failures reach the task as raw exceptions, where Firebase gives StorageException; child() here
 * leaves slashes unnormalized.
 */
public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public FileDownloadTask getFile(File destinationFile) {
        File object = new File(FirebaseStorage.bucketDirectory(), path);
        try {
            if (!object.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            Files.copy(object.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(), null);
        } catch (Exception e) {
            return new FileDownloadTask(null, e);
        }
    }
}
