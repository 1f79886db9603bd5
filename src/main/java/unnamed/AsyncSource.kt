/*
 * Type that is both a flow of values and a ReplyCallback for replies.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface AsyncSource : Flow<Any?>, ReplyCallback
