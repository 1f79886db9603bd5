/*
 * Empty class used as CallDispatcher's map key; without an equals override, keys match by
 * identity.
 */
package unnamed

class CallRequest
