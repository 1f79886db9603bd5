/*
 * Empty interface; ResultHandler adds the actual result methods.
 */
package unnamed;

public interface ResultSink {
}
