/*
 * Receives a method call description together with the sink for its result.
 */
package unnamed;

public interface CallHandler {
    void onMethodCall(MethodCallInfo call, ResultSink result);
}
