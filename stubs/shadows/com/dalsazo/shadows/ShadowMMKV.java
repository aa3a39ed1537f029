// Robolectric shadow (stubs/shadows) standing in for a native library that can't load on the JVM: see the README.
package com.dalsazo.shadows;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * In-memory stand-in for MMKV's native core (libmmkv.so is Android-only, so MMKV.initialize throws
 * UnsatisfiedLinkError on the JVM). Use with @Config(shadows = ShadowMMKV.class). Shadows the private
 * native methods, so MMKV's public Java API (encode/decodeXxx, defaultMMKV, mmkvWithID ...) works.
 * Covers the key/value types the app stores (AppInitializer's strings) and the common others.
 * Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
  private static final Map<String, Long> handles = new ConcurrentHashMap<>();
  /**
   * Values live only in these maps, keyed by handle, and are gone after reset or when the JVM
   * exits, whereas real MMKV keeps them in files under its root directory.
   */
  private static final Map<Long, Map<String, Object>> stores = new ConcurrentHashMap<>();

  @Resetter
  public static void reset() {
    handles.clear();
    stores.clear();
  }

  private static Map<String, Object> store(long handle) {
    return stores.computeIfAbsent(handle, h -> new HashMap<>());
  }

  private static long handleFor(String id) {
    return handles.computeIfAbsent(id, k -> (long) (handles.size() + 1));
  }

  @Implementation
  protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel level) {
    // skip System.loadLibrary("mmkv") and jniInitialize; keep the Java-side bookkeeping
    ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
    return rootDir;
  }

  /**
   * Mode, crypt key and root path are ignored here and in the next method, so nothing is encrypted
   * and one ID always gets the same in-memory store, unlike real MMKV.
   */
  @Implementation protected static long getDefaultMMKV(int mode, String cryptKey) { return handleFor("mmkv.default"); }
  @Implementation protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath) { return handleFor(id); }
  @Implementation protected static boolean checkProcessMode(long handle) { return true; }

  @Implementation protected boolean encodeString(long h, String k, String v) { store(h).put(k, v); return true; }
  @Implementation protected String decodeString(long h, String k, String def) { Object v = store(h).get(k); return v instanceof String ? (String) v : def; }
  @Implementation protected boolean encodeInt(long h, String k, int v) { store(h).put(k, v); return true; }
  @Implementation protected int decodeInt(long h, String k, int def) { Object v = store(h).get(k); return v instanceof Integer ? (Integer) v : def; }
  @Implementation protected boolean encodeLong(long h, String k, long v) { store(h).put(k, v); return true; }
  @Implementation protected long decodeLong(long h, String k, long def) { Object v = store(h).get(k); return v instanceof Long ? (Long) v : def; }
  @Implementation protected boolean encodeBool(long h, String k, boolean v) { store(h).put(k, v); return true; }
  @Implementation protected boolean decodeBool(long h, String k, boolean def) { Object v = store(h).get(k); return v instanceof Boolean ? (Boolean) v : def; }
  @Implementation protected boolean containsKey(long h, String k) { return store(h).containsKey(k); }
  @Implementation protected void removeValueForKey(long h, String k) { store(h).remove(k); }
}
