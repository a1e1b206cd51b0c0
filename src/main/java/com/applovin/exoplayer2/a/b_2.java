/*
 * Declares a listener contract in which every callback has an empty default body, so an
 * implementer overrides only the events it needs and ignores the rest. Nearly every callback takes
 * an a_2 snapshot first, followed by event data such as formats, decoder counters, load info,
 * errors or flags. a_2 is an immutable ten-field value with field-by-field equality and hashing.
 * b_3 pairs an m_2 with a SparseArray of a_2 snapshots keyed by int, and the last callback
 * receives an an_2 together with such a b_3.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

public interface b_2 {

    /**
     * Fields b to e and f to i form two groups of the same types (ba_2, int, p_2.a_2, long), and a
     * and j are two standalone longs. Every field is public and final, so a snapshot cannot change
     * after construction and is read directly, with no getters.
     */
    public static final class a_2 {
        public final long i;
        public final com.applovin.exoplayer2.h.p_2.a_2 h;
        public final int g;
        public final ba_2 f;
        public final long e;
        public final com.applovin.exoplayer2.h.p_2.a_2 d;
        public final long a;
        public final long j;
        public final int c;
        public final ba_2 b;

        /**
         * Stores the ten arguments into a through j in order with no checks, so null timelines or
         * period ids are kept as given. equals and hashCode go through Objects.equal and
         * Objects.hashCode, which accept those nulls.
         */
        public a_2(long time, ba_2 timeline, int index, com.applovin.exoplayer2.h.p_2.a_2 mediaPeriodId, long position, ba_2 currentTimeline, int currentIndex, com.applovin.exoplayer2.h.p_2.a_2 currentMediaPeriodId, long currentPosition, long duration) {
            this.a = time;
            this.b = timeline;
            this.c = index;
            this.d = mediaPeriodId;
            this.e = position;
            this.f = currentTimeline;
            this.g = currentIndex;
            this.h = currentMediaPeriodId;
            this.i = currentPosition;
            this.j = duration;
        }

        /**
         * True only when the other object has exactly this class and all ten fields match. The
         * primitive fields are compared with == before any object comparison, so a mismatch in a
         * number returns false without calling Objects.equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || a_2.class != other.getClass()) {
                return false;
            }
            a_2 eventTime = (a_2) other;
            return this.a == eventTime.a && this.c == eventTime.c && this.e == eventTime.e && this.g == eventTime.g && this.i == eventTime.i && this.j == eventTime.j && Objects.equal(this.b, eventTime.b) && Objects.equal(this.d, eventTime.d) && Objects.equal(this.f, eventTime.f) && Objects.equal(this.h, eventTime.h);
        }

        /**
         * Hashes the same ten fields that equals compares, boxing the primitives, so equal
         * snapshots always give equal hashes. Adding or removing a field in one of the two methods
         * requires the same change in the other.
         */
        public int hashCode() {
            return Objects.hashCode(Long.valueOf(this.a), this.b, Integer.valueOf(this.c), this.d, Long.valueOf(this.e), this.f, Integer.valueOf(this.g), this.h, Long.valueOf(this.i), Long.valueOf(this.j));
        }
    }

    /**
     * Built once from an m_2 and a larger map of snapshots. The stored array keeps only the keys
     * that the m_2 lists.
     */
    public static final class b_3 {
        private final com.applovin.exoplayer2.l.m_2 a;
        private final SparseArray<a_2> b;

        public b_3(com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> eventTimes) {
            this.a = flags;
            // Presized to flags.a(), the number of keys the loop visits, so filling it does not
            // grow the array.
            SparseArray<a_2> sparseArray = new SparseArray<>(flags.a());
            for (int i = 0; i < flags.a(); i++) {
                int flag = flags.b(i);
                // Each key comes from flags.b(i), and its snapshot is looked up in eventTimes and
                // passed through l.a_2.b before being stored. SparseArray.get returns null for a
                // key that is not present. Example: if flags lists keys 3 and 7 and eventTimes
                // holds 3, 7 and 9, the result holds only 3 and 7.
                sparseArray.append(flag, com.applovin.exoplayer2.l.a_2.b(eventTimes.get(flag)));
            }
            this.b = sparseArray;
        }
    }

    /**
     * Deprecated callbacks keep empty bodies like all the others, so an implementer that does not
     * override one simply receives nothing for it.
     */
    @Deprecated
    default void a(a_2 eventTime) {
    }

    default void a(a_2 eventTime, float value) {
    }

    default void a(a_2 eventTime, int value) {
    }

    default void a(a_2 eventTime, int first, int second) {
    }

    @Deprecated
    default void a(a_2 eventTime, int first, int second, int third, float factor) {
    }

    default void a(a_2 eventTime, int value, long time) {
    }

    @Deprecated
    default void a(a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    @Deprecated
    default void a(a_2 eventTime, int value, v_2 format) {
    }

    @Deprecated
    default void a(a_2 eventTime, int value, String decoderName, long initializationDurationMs) {
    }

    default void a(a_2 eventTime, long time) {
    }

    default void a(a_2 eventTime, long time, int count) {
    }

    default void a(a_2 eventTime, ab_2 timeline, int value) {
    }

    default void a(a_2 eventTime, ac_2 playbackParameters) {
    }

    default void a(a_2 eventTime, ak_2 mediaMetadata) {
    }

    default void a(a_2 eventTime, am_2 playbackException) {
    }

    default void a(a_2 eventTime, an_2.a_2 audioFocusState) {
    }

    default void a(a_2 eventTime, an_2.e_2 oldPosition, an_2.e_2 newPosition, int reason) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {
    }

    default void a(a_2 eventTime, ad_2 mediaSource, com.applovin.exoplayer2.j.h_2 trackSelections) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    /**
     * Same load information as the three-argument a, b and c overloads, plus an IOException and
     * the boolean wasCanceled.
     */
    default void a(a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, IOException error, boolean wasCanceled) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize) {
    }

    @Deprecated
    default void a(a_2 eventTime, v_2 format) {
    }

    default void a(a_2 eventTime, v_2 format, h_2 decoderReuseEvaluation) {
    }

    default void a(a_2 eventTime, Exception error) {
    }

    default void a(a_2 eventTime, Object output, long renderTimeMs) {
    }

    default void a(a_2 eventTime, String videoCodecTag) {
    }

    @Deprecated
    default void a(a_2 eventTime, String decoderName, long initializationDurationMs) {
    }

    default void a(a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void a(a_2 eventTime, boolean flag) {
    }

    @Deprecated
    default void a(a_2 eventTime, boolean flag, int value) {
    }

    @Deprecated
    default void b(a_2 eventTime) {
    }

    default void b(a_2 eventTime, int value) {
    }

    default void b(a_2 eventTime, int value, long first, long second) {
    }

    @Deprecated
    default void b(a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    default void b(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    default void b(a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    @Deprecated
    default void b(a_2 eventTime, v_2 format) {
    }

    default void b(a_2 eventTime, v_2 format, h_2 decoderReuseEvaluation) {
    }

    default void b(a_2 eventTime, Exception error) {
    }

    default void b(a_2 eventTime, String name) {
    }

    @Deprecated
    default void b(a_2 eventTime, String decoderName, long initializationDurationMs) {
    }

    default void b(a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void b(a_2 eventTime, boolean flag) {
    }

    default void b(a_2 eventTime, boolean flag, int value) {
    }

    @Deprecated
    default void c(a_2 eventTime) {
    }

    default void c(a_2 eventTime, int value) {
    }

    default void c(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    default void c(a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    default void c(a_2 eventTime, Exception cause) {
    }

    default void c(a_2 bst, boolean isLoading) {
    }

    default void d(a_2 eventTime) {
    }

    @Deprecated
    default void d(a_2 eventTime, int value) {
    }

    default void d(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    default void d(a_2 eventTime, Exception cause) {
    }

    @Deprecated
    default void d(a_2 bst, boolean isDropped) {
    }

    default void e(a_2 eventTime) {
    }

    default void e(a_2 eventTime, int value) {
    }

    default void e(a_2 bst, boolean isPlayWhenReadyChanged) {
    }

    default void f(a_2 eventTime) {
    }

    default void f(a_2 eventTime, int value) {
    }

    default void g(a_2 eventTime) {
    }

    default void h(a_2 eventTime) {
    }

    /**
     * The only callback without a single a_2 argument: it gets an an_2 and a b_3, whose array maps
     * each key of its m_2 to one snapshot.
     */
    default void a(an_2 player, b_3 events) {
    }
}
