/*
 * Implements Menu by delegating every call to the wrapped CompatMenu.
 */
package unnamed

import android.content.Context
import android.view.Menu

class MenuAdapter(val context: Context, val menu: CompatMenu) : Menu by menu
