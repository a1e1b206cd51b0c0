/*
 * Creates the default Serializer implementation; it needs nothing from the service locator.
 */
package com.vungle.warren;

import platform.Serializer;

public final class SerializerFactory extends ServiceLocator.ServiceFactory {

    @Override
    public final Object create() {
        return new Serializer.Default();
    }
}
