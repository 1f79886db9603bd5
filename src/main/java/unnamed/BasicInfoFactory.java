/*
 * InfoFactory carrying one int kind; INSTANCE is a shared factory of kind 0.
 */
package unnamed;

public class BasicInfoFactory implements InfoFactory {
    public static final BasicInfoFactory INSTANCE = new BasicInfoFactory(0);
    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }
}
