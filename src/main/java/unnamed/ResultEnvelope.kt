/*
 * Parcelable carrying a result code and an optional Intent.
 */
package unnamed

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ResultEnvelope(val resultCode: Int, val data: Intent?) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(resultCode)
		// writeTypedObject also handles a null Intent; a reader must take the int first and then
		// the typed object.
		dest.writeTypedObject(data, flags)
	}
}
