// Stand-in for the runtime that compiled modules run on.
package org.ocamljava.runtime.kernel;

import org.ocamljava.runtime.values.Value;

/**
 * Registers and looks up the globals of the current thread.
 */
public abstract class AbstractNativeRunner {

  /**
   * Makes a block of the passed size and registers it under the passed name for this thread.
   */
  public static Value createGlobal(final String name, final int size) {
    final Value value = Value.createBlock(size);
    ThreadLocalFactory.globalStorage(name).set(value);
    return value;
  }

  /**
   * Returns the global registered under the passed name for this thread.
   */
  public static Value getGlobal(final String name) throws Fatal.Exception {
    final Value value = ThreadLocalFactory.globalStorage(name).get();
    if (value == null) {
      throw new Fatal.Exception("global not registered: " + name);
    }
    return value;
  }

}
