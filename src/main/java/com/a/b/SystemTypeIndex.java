/*
 * Gives each EntitySystem subclass a small integer that all its instances share, used as that
 * class's bit in an entity's system bits.
 */
package com.a.b;

import com.badlogic.gdx.utils.ObjectIntMap;

public class SystemTypeIndex {
	
	protected static int nextIndex = 0;
	protected static ObjectIntMap<Class<? extends EntitySystem>> typeIndices = new ObjectIntMap<Class<? extends EntitySystem>>();
	
	protected static int indexFor(Class<? extends EntitySystem> type){
		if (!typeIndices.containsKey(type)){
			// A class's first request takes the next counter value, so indices run 0, 1, 2 in
			// order of first use.
			int index = nextIndex++;
			typeIndices.put(type, index);
			return index;
		} else {
			return typeIndices.get(type, -1);
		}
	}

}
