package app.batch;

import android.content.Context;

public final class ContextColors {
    private ContextColors() {
    }

    public static Object getSystemService(Context context, Class<?> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
