/*
 * Result sink that reports success, an error with a code and details, or no implementation.
 */
package unnamed;

public interface ResultHandler extends ResultSink {
    void success(Object result);

    void notImplemented();

    void error(String code, String message, Object details);
}
