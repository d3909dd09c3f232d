// Stand-in for the runtime that compiled modules run on.
package org.ocamljava.runtime.kernel;

/**
 * Implemented by every compiled module; its protocol is made of static methods only.
 */
public interface OCamlJavaModule {
}
