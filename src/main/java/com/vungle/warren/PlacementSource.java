/*
 * Supplies the set of placement ids and reports whether its setup has finished.
 */
package com.vungle.warren;

import java.util.Collection;

public interface PlacementSource {
    Collection<String> getPlacementIds();

    boolean isInitialized();
}
