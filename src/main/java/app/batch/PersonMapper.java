/*
 * Copies every field of an android.app.Person into a new PersonInfo, so callers can work with a
 * plain mutable object.
 */
package app.batch;

import android.app.Person;

public final class PersonMapper {
    private PersonMapper() {
    }

    /**
     * android.app.Person exists only from API 28, so this must run only on that level or above.
     */
    public static PersonInfo fromPerson(Person person) {
        PersonInfo info = new PersonInfo();
        info.name = person.getName();
        info.icon = person.getIcon();
        info.uri = person.getUri();
        info.key = person.getKey();
        info.bot = person.isBot();
        info.important = person.isImportant();
        return info;
    }
}
