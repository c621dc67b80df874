/*
 * Maps one Object value to another.
 */
package app.batch;

public interface Transform {
    Object apply(Object value);
}
