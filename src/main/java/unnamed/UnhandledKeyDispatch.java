package unnamed;

public final class UnhandledKeyDispatch {
    public static void dispatch() {
    }
}
