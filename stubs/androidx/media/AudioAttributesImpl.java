// Stand-in for androidx.media's AudioAttributesImpl: the served AAR keeps the Api21 constructor
// package-private, so this interface and its one implementation take its place.
package androidx.media;

/**
 * This stub declares no methods, unlike the androidx.media interface, which declares attribute
 * accessors.
 */
public interface AudioAttributesImpl {
}
