package unnamed;

/**
 * Carries an integer code and a text description, both reported when getting a token fails.
 */
public class TokenError {
    public final int errorCode;
    public final String errorDescription;

    public TokenError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }
}
