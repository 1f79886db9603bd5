/*
 * Callback receiving a token result, or a null token together with a TokenError.
 */
package unnamed;

public interface TokenCallback {
    void onTokenResult(Token token, TokenError error);
}
