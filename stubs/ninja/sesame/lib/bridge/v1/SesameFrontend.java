// A small stand-in for the Sesame bridge library, which no registry serves, written from its callers.
package ninja.sesame.lib.bridge.v1;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class SesameFrontend {
    private static final String PACKAGE = "ninja.sesame.app.edge";
    private static SesameInitOnComplete callback;

    private SesameFrontend() {
    }

    public static void init(Context context, SesameInitOnComplete onComplete) {
        callback = onComplete;
        if (sesameApp(context) != null) {
            new Handler(Looper.getMainLooper()).post(onComplete::onConnect);
        }
    }

    public static void disconnect(Context context) {
        SesameInitOnComplete connected = callback;
        callback = null;
        if (connected != null) {
            new Handler(Looper.getMainLooper()).post(connected::onDisconnect);
        }
    }

    public static boolean getIntegrationState(Context context) {
        ApplicationInfo app = sesameApp(context);
        return app != null && app.enabled;
    }

    public static void launchSesameMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static ApplicationInfo sesameApp(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
