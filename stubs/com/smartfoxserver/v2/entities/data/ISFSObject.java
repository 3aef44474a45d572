// Stand-in: the SmartFox client's data object, which no registry serves. A small map-backed
// replacement holding only the members this program calls.
package com.smartfoxserver.v2.entities.data;

import java.util.Collection;
import java.util.Set;

public interface ISFSObject {
	void putInt(String key, int value);
	void putLong(String key, long value);
	void putBool(String key, boolean value);
	void putUtfString(String key, String value);
	void putIntArray(String key, Collection<Integer> value);
	void putUtfStringArray(String key, Collection<String> value);

	/**
	 * Primitives here; SmartFox returns wrappers, null for a missing key.
	 */
	int getInt(String key);
	long getLong(String key);
	boolean getBool(String key);
	String getUtfString(String key);
	Collection<Integer> getIntArray(String key);
	Collection<String> getUtfStringArray(String key);

	boolean containsKey(String key);
	Set<String> getKeys();
	Object get(String key);
	int size();
}
