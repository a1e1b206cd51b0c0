/*
 * Stores up to ten setting values indexed by id, with a bitmask recording which ids have been set.
 */
package http2;

public final class Settings {
    public int presentFlags;
    public final int[] values = new int[10];

    public final boolean isSet(int id) {
        int flag = 1 << id;
        return (this.presentFlags & flag) != 0;
    }

    public final void set(int id, int value) {
        // Ids of 10 or more are ignored without error; set(3, v) sets mask bit 8.
        if (id >= this.values.length) {
            return;
        } else {
            int flag = 1 << id;
            this.presentFlags = flag | this.presentFlags;
            this.values[id] = value;
        }
    }
}
