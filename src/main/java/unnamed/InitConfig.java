package unnamed;

/**
 * build returns this same instance rather than a copy.
 */
public class InitConfig {
    public InitConfig build() {
        return this;
    }
}
