/*
 * Builds the top-level BaristaLibrary module value for the OCaml-Java runtime by gathering the
 * global values of its submodules into one block. The static initializer sets up per-thread
 * storage for constants and globals once, and getGlobal reads the current thread's global back
 * out. entry does the linking: it creates a 62-field global block named BaristaLibrary, then looks
 * up each submodule global by its BaristaLibrary__ name and stores it at a fixed index. Because
 * entry reads those submodule globals by name, they are expected to exist before entry is called.
 */
package pack;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.Fail;
import org.ocamljava.runtime.kernel.Fatal;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

@CompiledModule
public final class BaristaLibrary implements OCamlJavaModule {
  
  /**
   * Per-thread slot for this module's global block, keyed by the same name string that entry
   * passes to createGlobal, so both refer to the module under one name.
   */
  public static final ThreadLocal GLOBALS;
  
  /**
   * Per-thread constants storage, keyed by the class object rather than by a name string as
   * GLOBALS is.
   */
  private static final ThreadLocal CONSTANTS;

  static {
    CONSTANTS = ThreadLocalFactory.constantsStorage(BaristaLibrary.class);
    GLOBALS = ThreadLocalFactory.globalStorage("BaristaLibrary");
  }

  /**
   * Returns a block with zero fields, so this module carries no constants of its own.
   */
  public static Value createConstants() {
    return Value.createBlock(0);
  }
  
  /**
   * Casts the current thread's GLOBALS slot to Value. An empty slot yields null, and a slot
   * holding another type throws ClassCastException.
   */
  public static Value getGlobal() {
    return (Value)GLOBALS.get();
  }
  
  public static Value entry() throws Fail.Exception, Fatal.Exception {
    // The module block holds one field per submodule, in declaration order.
    final Value value = AbstractNativeRunner.createGlobal("BaristaLibrary", 62);
    // Indices 0 to 7 use the dedicated setN methods. From index 8 on, the general set(index,
    // value) form is used, each call filling one field.
    value.set0(AbstractNativeRunner.getGlobal("BaristaLibrary__UCharImpl"));
    value.set1(AbstractNativeRunner.getGlobal("BaristaLibrary__UTF8Impl"));
    value.set2(AbstractNativeRunner.getGlobal("BaristaLibrary__UTF8BufferImpl"));
    value.set3(AbstractNativeRunner.getGlobal("BaristaLibrary__UTF8LexerStateImpl"));
    value.set4(AbstractNativeRunner.getGlobal("BaristaLibrary__Utils"));
    value.set5(AbstractNativeRunner.getGlobal("BaristaLibrary__Version"));
    value.set6(AbstractNativeRunner.getGlobal("BaristaLibrary__Consts"));
    value.set7(AbstractNativeRunner.getGlobal("BaristaLibrary__AccessFlag"));
    // The index sequence continues unbroken from 7, so positions stay tied to this exact order.
    // Reordering these calls changes which submodule sits at which field.
    value.set(8, AbstractNativeRunner.getGlobal("BaristaLibrary__Name"));
    value.set(9, AbstractNativeRunner.getGlobal("BaristaLibrary__Descriptor"));
    value.set(10, AbstractNativeRunner.getGlobal("BaristaLibrary__Reference"));
    value.set(11, AbstractNativeRunner.getGlobal("BaristaLibrary__InputStream"));
    value.set(12, AbstractNativeRunner.getGlobal("BaristaLibrary__ExtendableArray"));
    value.set(13, AbstractNativeRunner.getGlobal("BaristaLibrary__InvertibleArray"));
    value.set(14, AbstractNativeRunner.getGlobal("BaristaLibrary__OutputStream"));
    value.set(15, AbstractNativeRunner.getGlobal("BaristaLibrary__ConstantPool"));
    value.set(16, AbstractNativeRunner.getGlobal("BaristaLibrary__Annotation"));
    value.set(17, AbstractNativeRunner.getGlobal("BaristaLibrary__Bootstrap"));
    value.set(18, AbstractNativeRunner.getGlobal("BaristaLibrary__ByteCode"));
    value.set(19, AbstractNativeRunner.getGlobal("BaristaLibrary__Instruction"));
    value.set(20, AbstractNativeRunner.getGlobal("BaristaLibrary__Signature"));
    value.set(21, AbstractNativeRunner.getGlobal("BaristaLibrary__Attribute"));
    value.set(22, AbstractNativeRunner.getGlobal("BaristaLibrary__Field"));
    value.set(23, AbstractNativeRunner.getGlobal("BaristaLibrary__Method"));
    value.set(24, AbstractNativeRunner.getGlobal("BaristaLibrary__ClassTraversal"));
    value.set(25, AbstractNativeRunner.getGlobal("BaristaLibrary__ClassFile"));
    value.set(26, AbstractNativeRunner.getGlobal("BaristaLibrary__LdcConstraint"));
    value.set(27, AbstractNativeRunner.getGlobal("BaristaLibrary__ClassDefinition"));
    value.set(28, AbstractNativeRunner.getGlobal("BaristaLibrary__PackageDefinition"));
    value.set(29, AbstractNativeRunner.getGlobal("BaristaLibrary__ArchiveTraversal"));
    value.set(30, AbstractNativeRunner.getGlobal("BaristaLibrary__XML"));
    value.set(31, AbstractNativeRunner.getGlobal("BaristaLibrary__Graph"));
    value.set(32, AbstractNativeRunner.getGlobal("BaristaLibrary__ControlFlow"));
    value.set(33, AbstractNativeRunner.getGlobal("BaristaLibrary__PartialEvaluation"));
    value.set(34, AbstractNativeRunner.getGlobal("BaristaLibrary__Peephole"));
    value.set(35, AbstractNativeRunner.getGlobal("BaristaLibrary__ModuleDefinition"));
    value.set(36, AbstractNativeRunner.getGlobal("BaristaLibrary__ClassPath"));
    value.set(37, AbstractNativeRunner.getGlobal("BaristaLibrary__ClassLoader"));
    value.set(38, AbstractNativeRunner.getGlobal("BaristaLibrary__StackState"));
    value.set(39, AbstractNativeRunner.getGlobal("BaristaLibrary__Code"));
    value.set(40, AbstractNativeRunner.getGlobal("BaristaLibrary__Serialization"));
    value.set(41, AbstractNativeRunner.getGlobal("BaristaLibrary__Command"));
    value.set(42, AbstractNativeRunner.getGlobal("BaristaLibrary__UTF8LineReaderImpl"));
    value.set(43, AbstractNativeRunner.getGlobal("BaristaLibrary__UTF8LineWriterImpl"));
    value.set(44, AbstractNativeRunner.getGlobal("BaristaLibrary__LineUtils"));
    value.set(45, AbstractNativeRunner.getGlobal("BaristaLibrary__Lexer"));
    value.set(46, AbstractNativeRunner.getGlobal("BaristaLibrary__Assembler"));
    value.set(47, AbstractNativeRunner.getGlobal("BaristaLibrary__Assemble"));
    value.set(48, AbstractNativeRunner.getGlobal("BaristaLibrary__Lookup"));
    value.set(49, AbstractNativeRunner.getGlobal("BaristaLibrary__Disassembler"));
    value.set(50, AbstractNativeRunner.getGlobal("BaristaLibrary__Disassemble"));
    value.set(51, AbstractNativeRunner.getGlobal("BaristaLibrary__FlowPrinter"));
    value.set(52, AbstractNativeRunner.getGlobal("BaristaLibrary__Flow"));
    value.set(53, AbstractNativeRunner.getGlobal("BaristaLibrary__GraphPrinter"));
    value.set(54, AbstractNativeRunner.getGlobal("BaristaLibrary__JarGraph"));
    value.set(55, AbstractNativeRunner.getGlobal("BaristaLibrary__ClassPrinter"));
    value.set(56, AbstractNativeRunner.getGlobal("BaristaLibrary__Print"));
    value.set(57, AbstractNativeRunner.getGlobal("BaristaLibrary__CurrentVersion"));
    value.set(58, AbstractNativeRunner.getGlobal("BaristaLibrary__PrintVersion"));
    value.set(59, AbstractNativeRunner.getGlobal("BaristaLibrary__Predefined"));
    value.set(60, AbstractNativeRunner.getGlobal("BaristaLibrary__Manifest"));
    value.set(61, AbstractNativeRunner.getGlobal("BaristaLibrary__ArchiveBuilder"));
    // The result is always Value.ZERO. The linked module lives in the block created above, not in
    // this return value.
    return Value.ZERO;
  }
  
}
