/*
 * Enum with a single DEFAULT constant.
 */
package unnamed;

public enum ResultKind {
    DEFAULT
}
