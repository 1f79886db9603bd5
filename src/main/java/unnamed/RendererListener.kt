/*
 * Empty listener interface that the renderers receive.
 */
package unnamed

interface RendererListener
