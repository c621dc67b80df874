package app.batch;

public enum Done {
    VALUE
}
