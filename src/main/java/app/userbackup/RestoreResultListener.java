/*
 * Collects every child of a database read into a list of CacheEntry objects for the restore
 * screen's callback, and sets each child's key as the entry's uuid. An empty result or a failed
 * read gives null instead of a list.
 */
package app.userbackup;

import ce.m_2;

import com.garbetec.irloginbackup.views.RestoreBackupActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.cache.CacheEntry;

import pd.q_2;

public final class RestoreResultListener implements q_2 {
    public final BackupRepository.ResultCallback callback;
    public RestoreResultListener(RestoreBackupActivity.BackupListCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void a(pd.c_2 error) {
        // An error gives null, the same value as an empty result, so the callback cannot tell them
        // apart.
        this.callback.onResult(null);
    }

    @Override
    public final void b(pd.b_2 snapshot) {
        if(snapshot.a.c.O() == 0) {
            this.callback.onResult(null);
        } else {
            ArrayList<CacheEntry> cacheList = new ArrayList<>();
            Iterator<m_2> it = snapshot.a.iterator();
            Iterator<pd.b_2> children = (Iterator) (new pd.a_2(snapshot, it)).iterator();

            while(children.hasNext()) {
                pd.b_2 entry = children.next();
                CacheEntry cacheEntry = (CacheEntry) yd.a_2.b(entry.a.c.getValue(), CacheEntry.class);
                cacheEntry.setUuid(entry.b.e());
                cacheList.add(cacheEntry);
            }
            callback.onResult(cacheList);
        }
    }
}
