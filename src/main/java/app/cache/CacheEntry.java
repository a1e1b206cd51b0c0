/*
 * Mutable holder for a cached item's uuid, file path and creation time with no validation;
 * created_at stays 0 and the strings stay null until set.
 */
package app.cache;

public final class CacheEntry {
    private long created_at;
    private String file_path;
    private String uuid;

    public long getCreated_at() {
        return this.created_at;
    }

    public String getFile_path() {
        return this.file_path;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
