/*
 * Empty class used as the value type in CallDispatcher's delivery map.
 */
package unnamed

class CallPayload
