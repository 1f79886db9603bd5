/*
 * Small helpers: rejecting a non-empty filter list, getting a raw class from a Gson type, and
 * reading a typed Parcelable from a Bundle on any API level.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.internal.GsonTypes
import java.lang.reflect.Type

object CommonUtils {
	fun checkFilters(filters: List<*>) {
		// Any element at all fails with IllegalStateException; only an empty list passes.
		if (filters.isNotEmpty()) {
			Failures.fail()
		}
	}

	fun rawTypeOf(type: Type): Class<*> = GsonTypes.getRawType(type)

	fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			return bundle.getParcelable(key, clazz)
		}
		// Below UPSIDE_DOWN_CAKE the untyped getter is used and the class is checked here, so a
		// missing or mistyped value gives null instead of a ClassCastException.
		@Suppress("DEPRECATION")
		val value = bundle.getParcelable<Parcelable>(key)
		return if (clazz.isInstance(value)) clazz.cast(value) else null
	}
}
