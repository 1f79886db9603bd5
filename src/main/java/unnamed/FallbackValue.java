/*
 * Class with no members of its own.
 */
package unnamed;

public class FallbackValue {
}
