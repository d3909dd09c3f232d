// Stand-in for the runtime that compiled modules run on.
package org.ocamljava.runtime.kernel;

public final class Fail {

  /**
   * Raised when module code fails.
   */
  public static final class Exception extends java.lang.Exception {
  }

}
