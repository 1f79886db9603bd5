package unnamed

import com.google.gson.JsonIOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.EnumSet
import java.util.concurrent.TimeUnit

class EnumCollectionConstructor(private val type: Type, val kind: Int) : InstanceConstructor {
	@Suppress("UNCHECKED_CAST")
	override fun construct(): Any {
		val elementType = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() as? Class<*>
		if (elementType == null || !elementType.isEnum) {
			throw JsonIOException("No enum type argument in $type")
		}
		// Generics are erased at run time: the cast only satisfies the Enum bound.
		val enumType = elementType as Class<TimeUnit>
		return if (kind == 0) EnumSet.noneOf(enumType) else EnumMap<TimeUnit, Any?>(enumType)
	}
}
