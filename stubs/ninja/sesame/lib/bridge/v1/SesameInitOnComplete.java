// A small stand-in for the Sesame bridge library, which no registry serves, written from its callers.
package ninja.sesame.lib.bridge.v1;

public interface SesameInitOnComplete {
    void onConnect();

    void onDisconnect();
}
