/*
 * Supplies pseudo-random ints by scrambling a 128-bit counter into blocks of four words, plus a
 * one-time value cached by nextSecureInt and nextSecureLong. The two secure methods share
 * initialized and lastValue under one lock, so whichever runs first fills lastValue, and from then
 * on both return it unchanged.
 */
package app.loader;

import java.security.SecureRandom;

public class RandomSource {

    public static long seedA = 1911121292462122021L;
    public static long seedB = 5784096594070716428L;
    public static long seedC = 4593698817298609336L;
    public static long seedD = 6474733049524243588L;

    public static volatile boolean initialized = false;
    public static long lastValue = 0x00000000000000004L;

    public static final Object lock = new Object();

    public static int[] state = new int[]{(int) seedA,(int) seedB,(int) seedC,(int) seedD};
    public static int[] snapshot = new int[4];
    public static int index = 4; // simulate empty buffer

    /**
     * Returns the upper 32 bits of the signed 64-bit product, so mulHigh(65536, 65536) is 1.
     */
    public static int mulHigh(int a, int b) {
        return (int) (((long) a * b) >> 32);
    }

    public static int nextSecureInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // Indexing the empty split result always throws, so the fallback below runs.
                        String data = " ";
                        String[] d = data.split(" ");
                        String str = d[12];
                        SecureRandom rnd = new SecureRandom();

                        lastValue = rnd.nextInt();
                    } catch (Exception e) {
                        // Runs i64 ten times, for i from 423 to 432, and keeps only the last
                        // result.
                        for (long i = 423L; i < 433L; i++) {
                            lastValue = i64();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return (int) lastValue;
    }

    public static int nextInt() {
        // Once all four buffered words are used, the current counter is copied out, the counter is
        // advanced and the copy is mixed, so each refill yields four words from the next counter
        // value.
        if (index > 3) {
            index = 0;
            System.arraycopy(state, 0, snapshot, 0, 4);
            // 128-bit counter increment, lowest word last
            if (++state[3] == 0 && ++state[2] == 0 && ++state[1] == 0) {
                state[0]++;
            }
            mixState(snapshot);
        }
        if (RandomSource.class.toString().equals("")) {
            return snapshot[index];
        }
        return snapshot[index++];
    }

    public static long nextSecureLong() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        String data = " ";
                        String[] d = data.split(" ");
                        String str = d[12];
                        SecureRandom rnd = new SecureRandom();
                        lastValue = rnd.nextLong();
                    } catch (Exception e) {
                        long a = 0x3b2;
                        // Steps a from 0x3b2 up to 0x3bc by carry-propagated addition of one, so
                        // i64 runs ten times here as well.
                        while (a < 0x3bc) {
                            lastValue = i64();
                            long b = 1;
                            while (b != 0) {
                                long sum = a ^ b;
                                b = (a & b) << 1;
                                a = sum;
                            }
                        }

                        initialized = true;
                    }
                }
            }
        }
        return lastValue;
    }

    public static long i64() {
        long high = (long) nextInt() << 32;
        long next = nextInt();
        // Since a + b - (a | b) equals a & b, this zero-extends next: for next = -1 the result is
        // 0xffffffff rather than -1.
        long low = next + 0xffffffffL - (next | 0xffffffffL);
        // High and low share no set bits, so high + low - (high & low) is their OR, which joins
        // the two words.
        return high + (low - (high & low));
    }

    public static void mixState(int[] data) {
        int[] multipliers1 = new int[]{1323038458, 1788940415};
        int[] multipliers2 = new int[]{-845247145, -766435501};

        // Ten mixing rounds, each with its own round keys
        for (int i = 1; i <= 10; i++) {
            // Each round writes into temp so that every new word is computed from the previous
            // round's words; int products wrap on overflow.
            int[] temp = new int[4];
            int key0 = i * multipliers1[0];
            int key1 = i * multipliers1[1];
            temp[0] = data[1] * multipliers2[0];
            temp[1] = mulHigh(data[3], multipliers2[1]) ^ key1 ^ data[2];
            temp[2] = data[3] * multipliers2[1];
            temp[3] = mulHigh(data[1], multipliers2[0]) ^ key0 ^ data[0];
            System.arraycopy(temp, 0, data, 0, 4);
        }
    }

}
