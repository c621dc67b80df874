package app.batch;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
