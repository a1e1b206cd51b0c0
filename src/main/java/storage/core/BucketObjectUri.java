/*
 * Turns a gs URI into a storage endpoint URI: the base URI, then "b" and the bucket from the
 * authority, then "o" and the object path when there is one.
 */
package storage.core;

import android.net.Uri;

import androidx.datastore.preferences.protobuf.l1_2;

import storage.network.StorageEndpoints;

public final class BucketObjectUri {

    public final Uri storageUri;

    public BucketObjectUri(Uri gsUri) {
        final Uri.Builder builder = StorageEndpoints.baseUri.buildUpon();

        String path;
        builder.appendPath("b");
        builder.appendEncodedPath(gsUri.getAuthority());

        path = l1_2.w(gsUri.getPath());
        // An empty or root path yields only the bucket URI; appendPath encodes the whole path as
        // one segment.
        if (path.length() > 0 && !"/".equals(path)) {
            builder.appendPath("o");
            builder.appendPath(path);
        }

        storageUri = builder.build();
    }

}
