/*
 * Empty interface implemented by BasicInfoFactory and CompositeInfoFactory.
 */
package unnamed;

public interface InfoFactory {
}
