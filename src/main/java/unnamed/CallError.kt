/*
 * Exception type with no message or cause, used as a call failure.
 */
package unnamed

class CallError : Exception()
