/*
 * Names the method of a call, fixed at construction.
 */
package unnamed;

public class MethodCallInfo {
    public final String method;

    public MethodCallInfo(String method) {
        this.method = method;
    }
}
