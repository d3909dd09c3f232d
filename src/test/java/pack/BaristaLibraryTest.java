/*
 * Tests for BaristaLibrary linking, each run on its own thread so that its globals start empty. A
 * test reads the submodule names from examples/submodules.txt and registers one global per name.
 * It then calls entry() and checks the block stored under "BaristaLibrary", or checks the failure
 * entry() raises.
 */
package pack;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.Fatal;
import org.ocamljava.runtime.values.Value;

public class BaristaLibraryTest {

  // Globals are per thread, so each test registers and links on a thread of its own.
  private static <T> T onThread(final Callable<T> task) throws Exception {
    final FutureTask<T> future = new FutureTask<>(task);
    new Thread(future).start();
    // get() waits for the thread to finish, and anything the task throws comes back wrapped in an
    // ExecutionException, which entryFailsNamingMissingSubmodule unwraps.
    return future.get();
  }

  private static List<String> submodules() throws Exception {
    return Files.readAllLines(Paths.get("examples", "submodules.txt"));
  }

  /**
   * Each call makes a new empty block, so every submodule's global is a distinct object that
   * assertSame can match to one field.
   */
  private static Value register(final String name) {
    return AbstractNativeRunner.createGlobal("BaristaLibrary__" + name, 0);
  }

  @Test
  public void entryLinksSubmodulesInDeclarationOrder() throws Exception {
    final List<String> names = submodules();
    onThread(() -> {
      final Value[] blocks = new Value[62];
      // Registering from the last name to the first shows that the field order follows the list,
      // not the order of registration.
      for (int i = 61; i >= 0; i--) {
        blocks[i] = register(names.get(i));
      }
      assertSame(Value.ZERO, BaristaLibrary.entry());
      final Value block = AbstractNativeRunner.getGlobal("BaristaLibrary");
      for (int i = 0; i < 62; i++) {
        assertSame(names.get(i), blocks[i], block.get(i));
      }
      // Field 62 must throw, so the linked block has exactly 62 fields.
      assertThrows(IndexOutOfBoundsException.class, () -> block.get(62));
      return null;
    });
  }

  @Test
  public void entryFailsNamingMissingSubmodule() throws Exception {
    final List<String> names = submodules();
    // With "Lexer" left unregistered, entry() is expected to fail with a Fatal that names the key
    // "BaristaLibrary__Lexer".
    names.remove("Lexer");
    final ExecutionException e = assertThrows(ExecutionException.class, () -> onThread(() -> {
      names.forEach(BaristaLibraryTest::register);
      return BaristaLibrary.entry();
    }));
    assertTrue(e.getCause() instanceof Fatal.Exception);
    assertTrue(e.getCause().getMessage().contains("BaristaLibrary__Lexer"));
  }

  @Test
  public void getGlobalGivesBlockOnlyOnLinkingThread() throws Exception {
    final List<String> names = submodules();
    onThread(() -> {
      names.forEach(BaristaLibraryTest::register);
      BaristaLibrary.entry();
      assertSame(AbstractNativeRunner.getGlobal("BaristaLibrary"), BaristaLibrary.getGlobal());
      return null;
    });
    // A thread that never linked gets null, because globals are stored per thread.
    assertNull(onThread(BaristaLibrary::getGlobal));
  }

  @Test
  public void constantsAreAnEmptyBlockPerThread() throws Exception {
    assertThrows(IndexOutOfBoundsException.class, () -> BaristaLibrary.createConstants().get(0));
    final Field field = BaristaLibrary.class.getDeclaredField("CONSTANTS");
    field.setAccessible(true);
    final ThreadLocal<?> constants = (ThreadLocal<?>) field.get(null);
    final Value mine = (Value) constants.get();
    assertSame(mine, constants.get());
    assertThrows(IndexOutOfBoundsException.class, () -> mine.get(0));
    // A second thread gets its own constants block, not the one built for this thread.
    assertNotSame(mine, onThread(constants::get));
  }

}
