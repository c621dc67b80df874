/*
 * Empty interface: it declares no methods, so implementing it requires nothing.
 */
package bitpit.launcher.savesystem;

public interface Database {
}
