// Stand-in for the runtime that compiled modules run on.
package org.ocamljava.runtime.kernel;

/**
 * Raised when the runtime cannot go on, such as when a global is not registered.
 */
public final class Fatal$Exception extends Exception {

  public Fatal$Exception(final String message) {
    super(message);
  }

}
