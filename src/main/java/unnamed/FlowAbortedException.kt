/*
 * CancellationException carrying the object that threw it as its owner.
 */
package unnamed

import java.util.concurrent.CancellationException

class FlowAbortedException(val owner: Any) : CancellationException()
