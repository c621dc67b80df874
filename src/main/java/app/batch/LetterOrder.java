/*
 * Two letter-ordering modes: ordinal 0 is DISTINCT and ordinal 1 is WITH_LETTER.
 */
package app.batch;

public enum LetterOrder {
    DISTINCT,
    WITH_LETTER
}
