/*
 * Gson object constructor that makes an empty EnumSet or EnumMap for the enum named by the type's
 * first type argument.
 */
package unnamed

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.EnumSet

class EnumCollectionConstructor(private val type: Type, val kind: Int) : ObjectConstructor<Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun construct(): Any {
		// Only a parameterized type whose first argument is a plain Class works; a raw EnumSet or
		// a wildcard argument leaves elementType null.
		val elementType = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() as? Class<*>
		if (elementType == null || !elementType.isEnum) {
			throw JsonIOException("No enum type argument in $type")
		}
		val enumType = elementType as Class<Nothing>
		// Kind 0 gives an EnumSet, and any other kind gives an EnumMap.
		return if (kind == 0) EnumSet.noneOf(enumType) else EnumMap<Nothing, Any?>(enumType)
	}
}
