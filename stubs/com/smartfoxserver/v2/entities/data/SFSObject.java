// Stand-in: the SmartFox client's data object, which no registry serves. A small map-backed
// replacement holding only the members this program calls.
package com.smartfoxserver.v2.entities.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SFSObject implements ISFSObject {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public static SFSObject newInstance() {
		return new SFSObject();
	}

	public void putInt(String key, int value) { values.put(key, value); }
	public void putLong(String key, long value) { values.put(key, value); }
	public void putBool(String key, boolean value) { values.put(key, value); }
	public void putUtfString(String key, String value) { values.put(key, value); }
	public void putIntArray(String key, Collection<Integer> value) { values.put(key, new ArrayList<Integer>(value)); }
	public void putUtfStringArray(String key, Collection<String> value) { values.put(key, new ArrayList<String>(value)); }

	/**
	 * Here, as in getLong and getBool, a missing key throws NullPointerException on unboxing,
	 * where SmartFox returns null.
	 */
	public int getInt(String key) { return ((Number) values.get(key)).intValue(); }
	public long getLong(String key) { return ((Number) values.get(key)).longValue(); }
	public boolean getBool(String key) { return (Boolean) values.get(key); }
	public String getUtfString(String key) { return (String) values.get(key); }
	@SuppressWarnings("unchecked")
	public Collection<Integer> getIntArray(String key) { return (Collection<Integer>) values.get(key); }
	@SuppressWarnings("unchecked")
	public Collection<String> getUtfStringArray(String key) { return (Collection<String>) values.get(key); }

	public boolean containsKey(String key) { return values.containsKey(key); }
	public Set<String> getKeys() { return values.keySet(); }
	public Object get(String key) { return values.get(key); }
	public int size() { return values.size(); }

	public String toString() { return values.toString(); }
}
