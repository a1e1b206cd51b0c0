/*
 * Receives the outcome of the backup query that BackupRepository.fetchBackup registers, and passes
 * one CacheEntry, or null, to the caller's ResultCallback.
 */
package app.userbackup;

import ce.m_2;

import java.util.Iterator;

import app.cache.CacheEntry;

import pd.q_2;

public final class BackupFetchListener implements q_2 {
    public final BackupRepository.ResultCallback callback;

    public BackupFetchListener(BackupRepository.ResultCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void a(pd.c_2 error) {
        // A failed read is reported the same way as an empty one, so the callback cannot tell the
        // two apart.
        callback.onResult(null);
    }

    // Reports the last child of the snapshot, or null when it has none.
    @Override
    public final void b(pd.b_2 snapshot) {
        if(snapshot.a.c.O() == 0L) {
            callback.onResult(null);
        } else {
            CacheEntry entry = null;
            Iterator<m_2> it = snapshot.a.iterator();
            Iterator<pd.b_2> children = (Iterator)(new pd.a_2(snapshot, it)).iterator();
            while(children.hasNext()) {
                pd.b_2 child = children.next();
                // The child's raw value is mapped onto a CacheEntry, and the child's key is then
                // set as its uuid.
                entry = (CacheEntry) yd.a_2.b(child.a.c.getValue(), CacheEntry.class);
                String uuid = child.b.e();
                entry.setUuid(uuid);
            }
            callback.onResult(entry);
        }
    }
}
