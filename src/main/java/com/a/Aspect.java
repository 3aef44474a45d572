/*
 * Gives each component class a small integer bit and builds Aspects whose all set holds the bits
 * of the wanted classes. The index map is static, so every World in the process shares one
 * numbering.
 */
package com.a;

import com.badlogic.gdx.utils.ObjectIntMap;

import java.util.BitSet;

/**
 * The component classes a system wants, as bits; each component class has one bit, shared by
 * every Aspect and every entity's component bits.
 */
public class Aspect {
	private static final ObjectIntMap<Class<?>> componentIndices = new ObjectIntMap<Class<?>>();

	public final BitSet all = new BitSet();
	public final BitSet one = new BitSet();
	public final BitSet exclude = new BitSet();

	/** An aspect that wants entities holding every one of the given component classes. */
	public static Aspect all(Class<?>... types) {
		Aspect aspect = new Aspect();
		for (Class<?> type : types) {
			aspect.all.set(indexOf(type));
		}
		return aspect;
	}

	/** The bit of a component class; a new class gets the next free bit. */
	static int indexOf(Class<?> type) {
		// get returns -1 for an unseen class, and the map's size before the put becomes its index,
		// so indices stay dense: the first new class gets 0, the third gets 2.
		int index = componentIndices.get(type, -1);
		if (index < 0) {
			index = componentIndices.size;
			componentIndices.put(type, index);
		}
		return index;
	}
}
