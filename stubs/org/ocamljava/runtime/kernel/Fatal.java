// Stand-in for the runtime that compiled modules run on.
package org.ocamljava.runtime.kernel;

public final class Fatal {

  /**
   * Raised when the runtime cannot go on, such as when a global is not registered.
   */
  public static final class Exception extends java.lang.Exception {

    public Exception(final String message) {
      super(message);
    }

  }

}
