/*
 * Packs four flag values into one int by bitwise OR, so 4, 16, 0 and 0 give 20.
 */
package unnamed;

public final class Capabilities {
    public static int create(int format, int adaptive, int tunneling, int hardware) {
        return format | adaptive | tunneling | hardware;
    }
}
