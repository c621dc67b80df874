/*
 * packKey joins name and pack with a colon, so ("a", "b") gives "a:b".
 */
package app.batch;

public final class BundleKeys {
    private BundleKeys() {
    }

    public static String packKey(String name, String pack) {
        return name + ":" + pack;
    }
}
