package app.batch;

public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
