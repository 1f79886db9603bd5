/*
 * Passes an InitConfig to InitializerBase; class loading builds and discards one default
 * InitConfig.
 */
package unnamed;

public final class StartupInitializer extends InitializerBase {
    static {
        new InitConfig().build();
    }

    public StartupInitializer(InitConfig config) {
        super(config);
    }
}
