package app.callback;

/**
 * A mail-engine callback that only wants the value: onResult hands it to onValue, and errors are
 * dropped.
 */
public abstract class ResultCallback<T> implements mail.base.callback.ResultCallback<T> {

    public abstract void onValue(T value);

    @Override
    public void onResult(T value) {
        onValue(value);
    }
}
