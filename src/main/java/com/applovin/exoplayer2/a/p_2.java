/*
 * Groups stateless helpers and single-call adapters. The static methods build a word, a size sum,
 * a codec value, a one-entry map and an error callback. The instance methods hand JSON parsing,
 * bundle reading, listener calls and version checks to other classes.
 */
package com.applovin.exoplayer2.a;

import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.g.e.g_2;
import com.applovin.exoplayer2.j.i_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.protobuf.CodedOutputStream;
import com.inmobi.media.z1_2;
import com.inmobi.media.z2_2;

import java.util.HashMap;

import json.JsonParser;

import app.loader.Codec;

import org.json.JSONException;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.b_2, g_2.a_2, com.applovin.exoplayer2.g_2.a_2,
        JsonParser.Reader, Continuation {
    public static String a(int i) {
        // Maps 1 to "and" and 2 to "or"; any other value ends in a thrown NullPointerException.
        if (i == 1) {
            return "and";
        }
        if (i == 2) {
            return "or";
        }
        throw null;
    }

    public static int b(int tag, int first, int second, int third) {
        return CodedOutputStream.w(tag) + first + second + third;
    }

    public static int d(int first, int second, int total, int offset, Codec codec) {
        // Example: total 10, first 2, second 3 and offset 1 pass 4 to codec.transform.
        return codec.transform(total - (first + second) - offset);
    }

    public static HashMap e(String key, String value) {
        // Each call returns a new map holding only the given key and value.
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static void f(JSONException exception, z2_2 listener) {
        listener.a(new z1_2(exception));
    }

    @Override
    public Object c(JsonReader jsonReader) {
        return JsonParser.parse(jsonReader);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return i_2.b(bundle);
    }

    @Override
    public void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        a_2.i0((b_2) listener, flags);
    }

    @Override
    public Object then(Task task) {
        Object processorLock = FcmBroadcastProcessor.c;
        // The task is ignored and 403 is returned as the continuation's result.
        return 403;
    }

    @Override
    public boolean evaluate(int version, int first, int second, int third, int fourth) {
        return g_2.c(version, first, second, third, fourth);
    }
}
