package app.compat;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public final class InMemoryDexLoader {
    /**
     * Classes come from the dex bytes in the buffer, and lookups are delegated to parent first.
     */
    public static InMemoryDexClassLoader createInMemoryLoader(ByteBuffer dex, ClassLoader parent) {
        return new InMemoryDexClassLoader(dex, parent);
    }
}
