package mail.data.callback;

/**
 * Listener the engine's observers report to: onSuccess with the value, onFailure with the value and
 * a message. By default a failure goes on to onError(value, message), then to onError(message).
 */
public abstract class ResultCallback<T> {

    public abstract void onSuccess(T value);

    public void onFailure(T value, String message) {
        onError(value, message);
    }

    public void onError(T value, String message) {
        onError(message);
    }

    public void onError(String message) {
    }
}
