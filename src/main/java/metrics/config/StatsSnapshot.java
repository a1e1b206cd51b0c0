/*
 * Plain mutable holder for a label, a timestamp and a count.
 */
package metrics.config;

public final class StatsSnapshot {
    
    public String label;
    public long timestamp;
    public int count;
    
}
