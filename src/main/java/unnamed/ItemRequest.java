package unnamed;

/**
 * Holds one settings object, fixed at construction.
 */
public class ItemRequest {
    public final Object settings;

    public ItemRequest(Object settings) {
        this.settings = settings;
    }
}
