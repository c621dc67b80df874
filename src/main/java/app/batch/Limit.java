package app.batch;

public final class Limit {
    public final int count;

    public Limit(int count) {
        this.count = count;
    }
}
