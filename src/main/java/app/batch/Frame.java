package app.batch;

/** The locals a suspended call keeps between its resumptions. */
public final class Frame {
}
