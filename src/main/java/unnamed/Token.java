/*
 * Holds a token's string value, which buildResult places under the key token.
 */
package unnamed;

public class Token {
    public final String value;

    public Token(String value) {
        this.value = value;
    }
}
