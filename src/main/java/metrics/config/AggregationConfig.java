/*
 * Configuration holder whose fields are filled from the JSON keys named in each @JsonKey
 * annotation.
 */
package metrics.config;

import json.JsonKey;

public final class AggregationConfig {
    
    /**
     * Read from the nested object under the "view_limit" key, one integer per named key.
     */
    public static final class ViewLimit {
        
        @JsonKey("wifi")
        public int wifi;
        @JsonKey("mobile")
        public int mobile;
        @JsonKey("device")
        public int device;
        
    }
    
    @JsonKey("enabled")
    public boolean enabled;
    @JsonKey("view_limit")
    public ViewLimit viewLimit;
    @JsonKey("aggregation_filters")
    public String[] aggregationFilters;
    @JsonKey("aggregation_time_windows")
    public int[] aggregationTimeWindows;
    
}
