/*
 * InfoFactory holding an array of other factories, which starts out null.
 */
package unnamed;

public class CompositeInfoFactory implements InfoFactory {
    public InfoFactory[] factories;
}
