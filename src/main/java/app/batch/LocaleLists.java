/*
 * Copies a LocaleList into a new mutable ArrayList in the same priority order, so an empty list
 * gives an empty result.
 */
package app.batch;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleLists {
    private LocaleLists() {
    }

    public static List<Locale> toList(LocaleList localeList) {
        List<Locale> locales = new ArrayList<>(localeList.size());
        for (int i = 0; i < localeList.size(); i++) {
            locales.add(localeList.get(i));
        }
        return locales;
    }
}
