/*
 * Decides whether a session may move from one status code to another.
 */
package app.batch;

public final class SessionStates {
    private SessionStates() {
    }

    // 1 PENDING, 2 DOWNLOADING, 3 TRANSFERRING, 4 COMPLETED, 5 FAILED, 6 CANCELED,
    // 7 WAITING_FOR_WIFI; a status only moves on, and 4, 5 and 6 are final.
    public static boolean canTransition(int from, int to) {
        // canTransition(7, 2) is true. canTransition(3, 7) is false, because case 3 stops at 6. A
        // from value of 4, 5, 6 or any unknown code falls to default and gives false.
        switch (from) {
            case 1:
                return to >= 2 && to <= 7;
            case 2:
                return to >= 3 && to <= 7;
            case 3:
                return to >= 4 && to <= 6;
            case 7:
                return to >= 2 && to <= 6;
            default:
                return false;
        }
    }
}
