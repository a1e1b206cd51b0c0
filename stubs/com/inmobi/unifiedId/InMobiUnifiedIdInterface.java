// Stands in for InMobi's InMobiUnifiedIdInterface: the answer to a unified-id fetch.
package com.inmobi.unifiedId;

import org.json.JSONObject;

public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(JSONObject response, Error error);
}
