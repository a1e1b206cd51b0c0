/*
 * Keeps a two-word generator state that next advances, plus one cached value, temp, that is
 * produced once and then returned by every later nextInt and nextLong call. Seeding is guarded by
 * the volatile done flag and LOCK with a double check, so temp is computed once even when several
 * threads race.
 */
package app.loader;

public class SeedUtil {
    public static long previous = 229172276975266444L;
    public static long next = 6561757978344211932L;
    public static volatile boolean done = false;
    public static long temp = 2L;
    public static final Object LOCK = new Object();

    public static long next() {
        long t1 = previous;
        long t2 = next;
        long sum = t1;
        // The loop adds t2 to t1 with carry propagation, so sum ends as t1 + t2 with normal long
        // overflow.
        for(long carry = t2;carry!=0;){long a=sum^carry;carry=(carry&sum)<<1;sum=a;}
        // (~t2 | ~t1) & (t2 | t1) is t1 ^ t2.
        long mixed = (~t2 | ~t1) & (t2 | t1);
        long rotated = rotl(t1, 55) ^ mixed;
        long shifted = mixed << 14;
        previous = (~rotated | ~shifted) & (rotated | shifted);
        next = rotl(mixed, 36);
        // SeedUtil is a class, so isInterface() is false and the result is always sum.
        return SeedUtil.class.isInterface() ? t1 ^ mixed : sum;
    }

    public static int nextInt() {
        if (!done)
            synchronized (LOCK) {
                // Both methods share temp and done, so whichever runs first seeds the value; the
                // loop adds 1 to i each pass (i | 1 plus i & 1), giving ten calls to next.
                if (!done)
                    // the out-of-bounds read always throws, so the catch block seeds the value
                    try {int[] tmp = new int[4];int probe = tmp[8];temp = (int)Math.random();} catch (Exception e) {for(long i=0;i<10;i=(i|1)+(i&1))temp = next();done = true;}
            }

        // The cast keeps only the low 32 bits of the cached long.
        return (int)temp;
    }

    public static long nextLong() {
        if (!done)
            synchronized (LOCK) {
                // The inner loop adds 1 to i by carry addition, so this also makes ten next calls,
                // and temp is written before done so other threads that see done also see temp.
                if (!done)
                    // the out-of-bounds read always throws, so the catch block seeds the value
                    try {int[] tmp = new int[4];int probe = tmp[8];temp = (long)Math.random();} catch (Exception e) {for(long i=0;i<10;){temp = next();for(long j=1;j!=0;){long t=i^j;j=(i&j)<<1;i=t;}}done = true;}
            }

        return temp;
    }

    public static long rotl(final long x, final int k) {
        // By De Morgan this is (x >> (64 - k)) | (x << k); the right shift is signed, so for a
        // negative x the vacated high bits come in as ones.
        return ~(~(x >> (64 - k)) & ~(x << k));
    }
}
