/*
 * Empty class without any fields or methods.
 */
package unnamed

class EventSnapshot
