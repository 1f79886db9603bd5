package unnamed

import com.google.gson.reflect.TypeToken

typealias TypeRef = TypeToken<*>
