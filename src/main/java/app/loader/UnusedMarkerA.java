/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package app.loader;

public class UnusedMarkerA {

}
