/*
 * Flow of nullable values, declaring nothing beyond Flow itself.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface CollectableFlow : Flow<Any?>
