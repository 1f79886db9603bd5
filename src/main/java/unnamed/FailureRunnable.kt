/*
 * When run, writes the stored status into the target's failureStatus.
 */
package unnamed

class FailureRunnable(val target: KindedHandle, val status: Int) : Runnable {
	override fun run() {
		target.failureStatus = status
	}
}
