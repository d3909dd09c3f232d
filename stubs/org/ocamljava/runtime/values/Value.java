// Stand-in for the runtime that compiled modules run on.
package org.ocamljava.runtime.values;

import java.util.Arrays;

/**
 * A block of fields; an index outside the block throws.
 */
public final class Value {

  public static final Value ZERO = createBlock(0);

  private final Value[] fields;

  private Value(final int size) {
    this.fields = new Value[size];
    Arrays.fill(this.fields, ZERO);
  }

  /**
   * Makes a block of the passed size, every field set to ZERO.
   */
  public static Value createBlock(final int size) {
    return new Value(size);
  }

  public Value get(final int index) {
    return this.fields[index];
  }

  public void set(final int index, final Value value) {
    this.fields[index] = value;
  }

  public void set0(final Value value) {
    set(0, value);
  }

  public void set1(final Value value) {
    set(1, value);
  }

  public void set2(final Value value) {
    set(2, value);
  }

  public void set3(final Value value) {
    set(3, value);
  }

  public void set4(final Value value) {
    set(4, value);
  }

  public void set5(final Value value) {
    set(5, value);
  }

  public void set6(final Value value) {
    set(6, value);
  }

  public void set7(final Value value) {
    set(7, value);
  }

}
