/*
 * Collects host entries into a set, read either from a file or from a string, and hands them out
 * through the Enumeration methods. Both loaders replace hosts, pass every line to addLine and only
 * then create iterator, so hasMoreElements and nextElement need a finished load, and a later load
 * replaces both the set and the iterator. addLine splits a line into fields, ignores lines with
 * fewer than six, and joins any extra fields onto the chosen one. Entries that start with either
 * of two decoded prefixes may be cut down to the text after a separator. Duplicate entries
 * collapse in the HashSet, and iteration follows its order.
 */
package app.loader;

import androidx.fragment.app.l_2;

import com.vungle.warren.d_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

public class HostsFileReader implements Enumeration<String> {
    /** collected entries */
    public HashSet<String> hosts;
    /** iterator over the collected entries */
    public Iterator<String> iterator;

    /**
     * Default constructor, loads the default file.
     * @throws IOException if unable to read the file.
     */
    public HostsFileReader() throws IOException {
        // The path comes from ArchiveLoader.decodeWithKeys with two short keys; each key is the
        // form a & ~b | ~a & b, which is a ^ b, of a generator-derived value and a PcgRandom
        // value.
        int var00 = 0x1738f125 ^ MersenneTwister.nextInt();
        int var01 = 0b10011010111110101111110010100011 ^ SeedGenerator .nextInt();
        int var10 = PcgRandom.nextInt();
        int var11 = PcgRandom.nextInt();
        final String hostsFile =
                ArchiveLoader.decodeWithKeys("", (short) (var00 & ~var10 | ~var00 & var10),
                                             (short) (var01 & ~var11 | ~var01 & var11));
        loadFile(new File(hostsFile));
    }

    /**
     * Loads entries from a string.
     * @param lines the file contents.
     */
    public HostsFileReader(final String lines) {
        loadString(lines);
    }

	@Override
    public boolean hasMoreElements() {
        // iterator is only assigned at the end of a successful loadFile or loadString, so before
        // that it is null and this call throws NullPointerException.
        return iterator.hasNext();
    }

	@Override
    public String nextElement() {
        return iterator.next();
    }

    /**
     * Loads entries from disk.
     * @param file the file to read.
     * @throws IOException if unable to load the file.
     */
    public void loadFile(final File file) throws IOException {
        if (file == null) {
            throw new FileNotFoundException();
        }

        // The set is replaced before any reading; if reading fails partway, hosts holds only part
        // of the file while iterator is still the one from the earlier load.
        hosts = new HashSet<>();

        // Try-with-resources closes both readers even when readLine throws, and the IOException
        // then propagates to the caller.
        try (FileReader fileReader = new FileReader(file); BufferedReader reader = new BufferedReader(fileReader)) {
            String line;
            while ((line = reader.readLine()) != null) {
                addLine(line);
            }
        }

        iterator = hosts.iterator();
    }

    /**
     * Loads entries from a string.
     * @param lines the file contents.
     */
    public void loadString(final String lines) {
        hosts = new HashSet<>();

        final int key = BitMixer.getHash();
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings; the two keys come from separate BitMixer.getHash calls.
        final String[] linesList = lines.split(CryptoUtils.decodeMasked("", (short) (~key & 0b0011111110000011 | ~0b0011111110000011 & key),
                                                                         (short) (BitMixer.getHash() ^ 0b0100110110111000)));

        for (final String line : linesList) {
            addLine(line);
        }

        iterator = hosts.iterator();
    }

    /**
     * Parses a line and adds its entry to the set.
     * @param line the line to add.
     */
    public void addLine(final String line) {
        final int seed = SeedGenerator.nextInt();
        final int mask = (~seed | 0x65054562) & (0x9afaba9d | seed);
        final int salt = SeedUtil.nextInt();
        // The expression (~mask | ~salt) & (salt | mask) equals mask ^ salt.
        final short key1 = (short) ((~mask | ~salt) & (salt | mask));

        final String[] split;
        {
            // The array has room for three code points, so a longer decoded separator would throw
            // ArrayIndexOutOfBoundsException.
            final int[] c = new int[3];
            final CodePointIterator i = new CodePointIterator("");
            int pos = 0;
            while (i.hasNext()) {
                final int codePoint = i.nextCodePoint();
                final Codec c2 = Codec.forCode(codePoint);
                c[pos] = l_2.f(key1 & key1, key1 | key1, pos, c2.shiftValue(codePoint), c2);
                pos++;
            }

            split = line.split(new String(c, 0, pos));
        }

        // Lines with fewer than six fields add nothing; an empty line splits into a single element
        // and is skipped here.
        if (split.length < 6) {
            return;
        }

        final int indexKey = SeedHolder.nextInt();
        // The field index is computed from a SeedHolder value combined with fixed masks, not fixed
        // in source.
        String hostnameObject = split[~indexKey & 0xf73a1e2e | 0x8c5e1d1 & indexKey];
        if (split.length > 6) {
            // Fields from index six on are appended in order, each after a decoded separator; with
            // eight fields the result is chosen field + sep + split[6] + sep + split[7].
            for (int i = 6; i < split.length; i++) {
                hostnameObject = d_2.b(hostnameObject)
                                                   .append(NetworkUtils.decodeKeyed("", (short) (SeedGenerator.nextInt() ^ 0x1e5d)))
                                                   .append(split[i]).toString();
            }
        }

        final int prefixKey1 = PcgRandom.nextInt();
        final int prefixKey2 = PcgRandom.nextInt();
        // An entry that starts with neither of the two decoded prefixes is added whole and the
        // method returns.
        if (!hostnameObject.startsWith(ReflectionHelper.decodeXorString("", (short) (~prefixKey1 & ~0x2f5e | 0x2f5e & prefixKey1),
                                                                        (short) ((~prefixKey2 | 0x5e46) & (prefixKey2 | 0xffffa1b9))))) {
            final int altKey1 = SeedGenerator.nextInt() ^ 0x65054b46;
            final int altKey2 = BitMixer.getHash();
            if (!hostnameObject.startsWith(IoUtils.decodeSimple("", (short) (altKey1 & ~altKey2 | ~altKey1 & altKey2)))) {
                hosts.add(hostnameObject);
                return;
            }
        }

        // Entries with a known prefix keep only the part after the separator found from index 10 on
        final int separatorKey1 = MersenneTwister.nextInt();
        final int separatorMask = ~separatorKey1 & 0xe8c72760 | 0x1738d89f & separatorKey1;
        final int separatorKey2 = SeedStore.resolveCachedInt();
        final int realHostOffset =
                hostnameObject.indexOf(FormatUtils.decodeSeparator("", (short) (separatorMask & ~separatorKey2 | ~separatorMask & separatorKey2)),
                                       10);
        final int notFoundKey = SeedUtil.nextInt();
        // The indexOf result is compared with a value derived from a SeedUtil key; when they
        // match, the whole entry is added below.
        if (realHostOffset != ((~notFoundKey | 0x40d4e84f) & (0xbf2b17b0 | notFoundKey))) {
            // (x & 1) + (x | 1) equals x + 1 for every int, so the kept text starts just after the
            // one-character match: an offset of 12 keeps substring(13).
            hosts.add(hostnameObject.substring((realHostOffset & 1) + (realHostOffset | 1)));
            return;
        }

        hosts.add(hostnameObject);
    }
}
