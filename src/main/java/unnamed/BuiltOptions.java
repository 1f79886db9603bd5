/*
 * Class without any fields or methods of its own.
 */
package unnamed;

public class BuiltOptions {
}
