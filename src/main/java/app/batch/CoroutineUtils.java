/*
 * Rethrows a Throwable that is stored as a result, without wrapping it; the unchecked generic cast
 * means a checked exception needs no throws clause.
 */
package app.batch;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** A failed result is its Throwable: rethrow it as it is. */
    public static void throwOnFailure(Object result) {
        // Any other result, null included, returns normally.
        if (result instanceof Throwable) CoroutineUtils.<RuntimeException>rethrow((Throwable)result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable failure) throws T {
        throw (T)failure;
    }
}
