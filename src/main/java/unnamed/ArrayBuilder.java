/*
 * Declares only a constructor taking an int capacity, with no fields or other members.
 */
package unnamed;

public class ArrayBuilder {
    public ArrayBuilder(int capacity) {
    }
}
