/*
 * Serializable base for ad payloads; subclasses supply a type code and markup.
 */
package app.ads;

import java.io.Serializable;

public abstract class AdPayload implements Serializable {
    public String[] placementIds = new String[0];

    public abstract int getAdType();

    public abstract String getMarkup();
}
