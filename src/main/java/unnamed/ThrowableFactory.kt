package unnamed

import java.lang.reflect.Constructor

// Factory ensuring Throwable can be created using the following strategies:
// 0) public constructor(String, Throwable?)
// 1) public constructor(Throwable?)
// 2) public no-arg constructor with the following cause initialization
// Returns null when the constructor call fails.
class ThrowableFactory(
    val kind: Int,
    val constructorRef: Any?
) : (Throwable) -> Throwable? {
    /**
     * Each kind copies the cause into a new throwable. Any constructor failure yields null instead
     * of propagating.
     */
    override operator fun invoke(cause: Throwable): Throwable? {
        val e = cause
        return when (kind) {
            0 -> {
                val constructor = constructorRef as Constructor<*>
                runCatching {
                    constructor.newInstance(e.message, e) as Throwable
                }.getOrNull()
            }

            1 -> {
                val constructor = constructorRef as Constructor<*>
                runCatching {
                    constructor.newInstance(e) as Throwable
                }.getOrNull()
            }

            2 -> {
                val constructor = constructorRef as Constructor<*>
                // For the no-arg kind, the cause is attached afterwards with initCause because the
                // constructor cannot take it.
                val created = runCatching {
                    constructor.newInstance() as Throwable
                }.getOrNull()
                // Skipped when construction failed, so null is returned.
                created?.initCause(e)
                created
            }

            else -> throw NullPointerException()
        }
    }
}
