/*
 * Keeps the first element of a JSON array from the given object as a string, along with its
 * placement_reference_id, and rebuilds a model object from that string each time markup is
 * requested. The ad type code is fixed at 2.
 */
package app.ads;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vungle.warren.model.c_2;

public final class VungleAdPayload extends AdPayload {
    public final String json;
    public final String placementReferenceId;

    public VungleAdPayload(JsonObject json, String[] placementIds) {
        this.placementIds = placementIds;
        // Throws if the array is empty or its first element is not an object.
        JsonElement adElement = json.getAsJsonArray("").get(0);
        this.placementReferenceId = adElement.getAsJsonObject().get("placement_reference_id").getAsString();
        this.json = adElement.getAsJsonObject().toString();
    }

    @Override
    public String getMarkup() {
        return buildAdModel().f();
    }

    @Override
    public int getAdType() {
        return 2;
    }

    public final c_2 buildAdModel() {
        // Parses the stored string on every call, so each caller gets a new model instance.
        JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
        c_2 advertisement = new c_2(jsonObject);
        advertisement.P = placementReferenceId;
        advertisement.N = true;
        return advertisement;
    }
}
