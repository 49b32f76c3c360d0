/*
 * Growable list of primitive longs that appends into an array and reads back by index, checked
 * against the count of added values.
 */
package unnamed;

import java.util.Arrays;

public final class LongList
{

	public void add(long value)
	{
		// Capacity doubles when full, so it goes 32, 64, 128 as the 33rd and 65th values arrive.
		if(size == elements.length)
			elements = Arrays.copyOf(elements, size * 2);
		elements[size++] = value;
	}

	public long get(int index)
	{
		if(index < 0 || index >= size)
			throw new IndexOutOfBoundsException(Strings.newBuilder("Invalid index ").append(index).append(", size is ").append(size).toString());
		else
			return elements[index];
	}

	public int size;
	public long elements[];

 	public LongList()
	{
		this.size = 0;
		this.elements = new long[32];
	}
}
