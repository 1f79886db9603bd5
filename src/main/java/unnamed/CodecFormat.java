/*
 * Class with neither fields nor methods.
 */
package unnamed;

public class CodecFormat {
}
