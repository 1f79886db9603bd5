/*
 * Relays a token request's outcome to its ResultHandler, either as a success answer or as an error
 * with code, message and details. Its static helper builds the success map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TokenRequest {
    public final ResultHandler result;

    public TokenRequest(ResultHandler result) {
        this.result = result;
    }

    public void finish(Object answer) {
        result.success(answer);
    }

    public void fail(String code, String message, Object details) {
        result.error(code, message, details);
    }

    /**
     * The extra entries, when given, go into the answer beside "token".
     */
    public static HashMap<String, Object> buildResult(TokenRequest request, Token token, Map<String, ?> extra) {
        // Extras are copied first and token is written last, so a token key in extra is
        // overwritten. The token argument must not be null, because its value field is read.
        HashMap<String, Object> answer = new HashMap<>();
        if (extra != null) {
            answer.putAll(extra);
        }
        answer.put("token", token.value);
        return answer;
    }
}
