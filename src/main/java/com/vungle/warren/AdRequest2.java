/*
 * Describes one ad request as a placement id, optional ad markup payload, request type, ad count
 * and an explicit flag. Equality and hashing use only placement id, type and markup, so two
 * requests differing only in adCount, explicit or count are treated as the same request. The
 * markup-free constructor sets type and count from its arguments, while the payload constructor
 * fixes type 0 and count 1.
 */
package com.vungle.warren;

import app.ads.AdPayload;
import strings.StringHelper;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public final class AdRequest2 implements Serializable {
    public final long adCount;
    public final AdPayload adMarkup;
    public final AtomicLong count = new AtomicLong(0);
    public final boolean explicit;
    public final String placementId;
    public final int type;

    public AdRequest2(String placementId, AdPayload adPayload, boolean explicit) {
        this.placementId = placementId;
        this.adMarkup = adPayload;
        this.type = 0;
        this.adCount = 1;
        this.explicit = explicit;
    }

    /**
     * Returns null when the request was built without a payload, as the four-argument constructor
     * always does, so callers must handle a missing markup id.
     */
    public final String getMarkupId() {
        AdPayload adPayload = this.adMarkup;
        if (adPayload == null) {
            return null;
        }
        return adPayload.getMarkup();
    }

    @Override
    public final boolean equals(Object obj) {
        // Starts true so that two requests with null markup on both sides compare equal once type
        // and placement id have matched.
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || AdRequest2.class != obj.getClass()) {
            return false;
        }
        AdRequest2 adRequest = (AdRequest2) obj;
        if (this.type != adRequest.type || !this.placementId.equals(adRequest.placementId)) {
            return false;
        }
        AdPayload adPayload = adRequest.adMarkup;
        AdPayload adPayload2 = this.adMarkup;
        // Markup is compared only after type and placement id match; a null markup equals only
        // another null markup.
        if (adPayload2 != null) {
            return adPayload2.equals(adPayload);
        }
        if (adPayload != null) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Combines placement id, markup and type, the same fields equals uses. For example, with
        // null markup and type 0 the result is placementId.hashCode() * 31 * 31.
        int hashCode = this.placementId.hashCode() * 31;
        AdPayload adPayload = this.adMarkup;
        return ((hashCode + (adPayload != null ? adPayload.hashCode() : 0)) * 31) + this.type;
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndClose(new StringBuilder("AdRequest{placementId='").append(this.placementId).append("', adMarkup=").append(this.adMarkup)
                .append(", type=").append(this.type).append(", adCount=").append(this.adCount).append(", isExplicit="), this.explicit, '}');
    }

    public AdRequest2(int type, long adCount, String placementId, boolean explicit) {
        this.placementId = placementId;
        this.adMarkup = null;
        this.type = type;
        this.adCount = adCount;
        this.explicit = explicit;
    }
}
