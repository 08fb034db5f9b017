// Stand-in for Cloud Storage for Firebase's FirebaseStorage (com.google.firebase:firebase-storage), which
// is not served here: a small working replacement of the bucket, whose objects are the files under a
// local folder, named by the system property "firebase.storage.dir" (default: the folder
// "firebase-storage" in java.io.tmpdir). The object "images/a.jpg" is the file <folder>/images/a.jpg.
package com.google.firebase.storage;

import java.io.File;

/**
 * getInstance needs no initialized FirebaseApp here, where Firebase throws IllegalStateException
 * without one.
 */
public class FirebaseStorage {

    private static final String DIRECTORY_PROPERTY = "firebase.storage.dir";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    // Read at each download, so a test may set the property before the screen downloads.
    static File bucketDirectory() {
        return new File(System.getProperty(DIRECTORY_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));
    }
}
