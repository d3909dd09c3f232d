// Stand-in for the runtime that compiled modules run on.
package org.ocamljava.runtime.kernel;

/**
 * Raised when module code fails.
 */
public final class Fail$Exception extends Exception {
}
