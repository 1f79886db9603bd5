package unnamed;

/**
 * Abstract base keeping the InitConfig passed at construction.
 */
public abstract class InitializerBase {
    public final InitConfig config;

    public InitializerBase(InitConfig config) {
        this.config = config;
    }
}
