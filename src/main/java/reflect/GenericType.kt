package reflect

import com.google.gson.reflect.TypeToken

/** A generic type captured for Gson: `object : GenericType<List<Int>>() {}.type`. */
typealias GenericType<T> = TypeToken<T>
