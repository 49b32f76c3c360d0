/*
 * Copies a collection's elements into an array while tolerating a reported size that differs from
 * the number of elements its iterator yields. Both overloads read size first, then fill slots from
 * the iterator one by one. If the iterator yields more than size, the array grows by about half
 * each time. If it yields fewer, the result is trimmed, or in the caller's array a null is written
 * after the last element.
 */
package unnamed

import java.util.Arrays

object CollectionArrays {

    /**
     * Shared zero-length result for empty input, so no array is allocated per call.
     */
    @JvmField
    public val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    /**
     * Creates a new array with size of `collection` and fills it from `collection` using its `iterator`.
     */
    @JvmStatic
    public fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        when (size) {
            0 -> return EMPTY_ARRAY
            else -> {
                val iterator = collection.iterator()
                when {
                    // Size was non-zero but the iterator yields nothing, so the result is empty
                    // anyway.
                    !iterator.hasNext() -> return EMPTY_ARRAY
                    else -> {
                        var result = arrayOfNulls<Any>(size)
                        var i = 0

                        while (true) {
                            result[i++] = iterator.next()

                            if (i >= result.size) {
                                if (!iterator.hasNext()) return result
                                // Grows by about half: i = 10 gives 31 ushr 1 = 15.
                                val newSize = (3 * i + 1).ushr(1)
                                // When the computed size is not above i, the cap Int.MAX_VALUE - 2
                                // is used, and OutOfMemoryError is thrown once i has reached it.
                                result = Arrays.copyOf(result, if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
                            } else if (!iterator.hasNext()) {
                                // The iterator ended early, so the array is trimmed to the i
                                // elements actually read.
                                return Arrays.copyOf(result, i)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the caller's array when it is long enough, otherwise a new array of the same component
     * type, and returns whichever holds the elements.
     */
    @JvmStatic
    public fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        when (size) {
            // For an empty collection, a null at index 0 marks the end in the caller's array.
            0 -> if (array.size > 0) array[0] = null
            else -> {
                val iterator = collection.iterator()
                when {
                    !iterator.hasNext() -> if (array.size > 0) array[0] = null
                    else -> {
                        // newInstance keeps the runtime element type of the caller's array for the
                        // new one.
                        var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.getComponentType(), size) as Array<Any?>
                        var i = 0

                        while (true) {
                            result[i++] = iterator.next()

                            if (i >= result.size) {
                                if (!iterator.hasNext()) return result
                                val newSize = (3 * i + 1).ushr(1)
                                result = Arrays.copyOf(result, if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
                            } else if (!iterator.hasNext()) {
                                if (result === array) {
                                    // The null after the last element marks where the collection
                                    // ended.
                                    array[i] = null
                                    return array
                                }

                                // A new or grown array is trimmed to the i elements read.
                                return Arrays.copyOf(result, i)
                            }
                        }
                    }
                }
            }
        }
        return array
    }
}
