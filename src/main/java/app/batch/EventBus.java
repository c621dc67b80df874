/*
 * Registers PromptProvider observers for each PromptType in an insertion-ordered set, so adding
 * the same provider twice keeps one entry.
 */
package app.batch;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class EventBus {
    public final Map<PromptType, Set<PromptProvider>> observers = new EnumMap<>(PromptType.class);

    public void addObserver(PromptType type, PromptProvider provider) {
        observers.computeIfAbsent(type, t -> new LinkedHashSet<>()).add(provider);
    }
}
