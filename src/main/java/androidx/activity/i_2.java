/*
 * Delivers a result value for a request code to the activity result registry, either straight to a
 * registered callback or into the map of stored results.
 */
package androidx.activity;

public final class i_2 implements Runnable {
    public final ComponentActivity$a e;
    public final int c;
    public final g.a_2.a_3 d;

    public i_2(ComponentActivity$a registry, int requestCode, g.a_2.a_3 result) {
        this.e = registry;
        this.c = requestCode;
        this.d = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object value = this.d.a;
        androidx.activity.result.g_2 registry = this.e;
        // If no key is mapped to the request code, nothing is delivered or stored.
        String key = (String) registry.a.get(this.c);
        if (key != null) {
            androidx.activity.result.g_2.a_2 entry = (androidx.activity.result.g_2.a_2) registry.e.get(key);
            if (entry != null) {
                androidx.activity.result.b_2 callback = entry.a;
                if (callback != null) {
                    // The callback fires only if the key was still in set d; if it was absent, the
                    // value is dropped and not stored.
                    if (registry.d.remove(key)) {
                        callback.a(value);
                        return;
                    }
                    return;
                }
            }
            // With no entry or no callback, the key is removed from g and the value is stored in f
            // under that key.
            registry.g.remove(key);
            registry.f.put(key, value);
        }
    }
}
