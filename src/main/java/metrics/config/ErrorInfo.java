/*
 * Plain mutable holder pairing an error message with an integer code.
 */
package metrics.config;

public final class ErrorInfo {
    
    public String message;
    public int code;
    
}
