/*
 * Abstract ActionMode subclass adding nothing; MergedRecord wraps instances in a platform
 * ActionMode.
 */
package unnamed;

import android.view.ActionMode;

public abstract class CompatActionMode extends ActionMode {
}
