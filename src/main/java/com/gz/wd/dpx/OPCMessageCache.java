package com.gz.wd.dpx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The latest OPC messages, one map of item values per key (such as "F01"). The OPC side stores
 * them and the RPC threads read them, both at once.
 */
public class OPCMessageCache {
	private static final Map<String, Map<String, Object>> cache = new ConcurrentHashMap<String, Map<String, Object>>();

	public static Map<String, Object> findMap(String key) {
		return cache.get(key);
	}

	public static void putMap(String key, Map<String, Object> map) {
		cache.put(key, map);
	}
}
// End of OPCMessageCache.java
