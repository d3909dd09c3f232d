// Does the part of the runtime that loads pack.BaristaLibrary. It registers each submodule
// named on standard input, one a line, links the module, and prints which submodule each field holds.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.IdentityHashMap;
import java.util.Map;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.values.Value;
import pack.BaristaLibrary;

public final class Host {

  public static void main(final String[] args) throws Exception {
    final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    // Keyed by identity, so a field is matched only to the very block registered for it.
    final Map<Value, String> submodules = new IdentityHashMap<>();
    String name;
    while ((name = in.readLine()) != null) {
      submodules.put(AbstractNativeRunner.createGlobal("BaristaLibrary__" + name, 0), name);
    }
    // Linking reads every registered submodule global, so all names must be registered first.
    BaristaLibrary.entry();
    final Value block = BaristaLibrary.getGlobal();
    // A field whose block was not registered here prints null.
    for (int i = 0; i < submodules.size(); i++) {
      System.out.println(i + " " + submodules.get(block.get(i)));
    }
  }

}
