/*
 * DataReader that holds a Context and an upstream DataReader.
 */
package unnamed

import android.content.Context

class ContextDataReader(val context: Context, val upstream: DataReader) : DataReader
