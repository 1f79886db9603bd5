/*
 * Menu type that MenuAdapter delegates all of its Menu calls to.
 */
package unnamed

import android.view.Menu

interface CompatMenu : Menu
