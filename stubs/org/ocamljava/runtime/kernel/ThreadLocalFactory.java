// Stand-in for the runtime that compiled modules run on.
package org.ocamljava.runtime.kernel;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import org.ocamljava.runtime.values.Value;

/**
 * Makes the per-thread storages of globals and constants.
 */
public final class ThreadLocalFactory {

  /**
   * One storage per global name, shared by all threads.
   */
  private static final ConcurrentMap<String, ThreadLocal<Value>> GLOBALS = new ConcurrentHashMap<>();

  /**
   * Returns the one storage kept for the passed global name.
   */
  public static ThreadLocal<Value> globalStorage(final String name) {
    return GLOBALS.computeIfAbsent(name, key -> new ThreadLocal<>());
  }

  /**
   * Returns a storage whose value on each thread is what the static createConstants() of the
   * passed class returns.
   */
  public static ThreadLocal<Value> constantsStorage(final Class<?> module) {
    return ThreadLocal.withInitial(() -> {
      try {
        return (Value) module.getMethod("createConstants").invoke(null);
      } catch (final ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
  }

}
