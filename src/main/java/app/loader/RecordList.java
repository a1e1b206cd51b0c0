/*
 * Parses a fixed number of EntryHeader records from a byte array through one SwappingInputStream,
 * so each header starts where the previous one ended.
 */
package app.loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecordList {
    public final List<EntryHeader> items = new ArrayList<>();

    public RecordList(byte[] data, int amount, boolean littleEndian, boolean bigEndian) throws IOException {
        SwappingInputStream input = new SwappingInputStream(data, littleEndian, bigEndian);
        // An amount of zero or less leaves items empty.
        for (int i = 0; i < amount; i++) {
            this.items.add(new EntryHeader(input));
        }
    }
}
