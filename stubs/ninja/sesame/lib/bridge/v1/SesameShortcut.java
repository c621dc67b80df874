// A small stand-in for the Sesame bridge library, which no registry serves, written from its callers.
package ninja.sesame.lib.bridge.v1;

public class SesameShortcut {
    public String id;
}
