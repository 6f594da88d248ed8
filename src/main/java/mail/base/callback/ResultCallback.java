package mail.base.callback;

/**
 * Result of one mail-engine call. onResult gets the value; onError gets the value the call was
 * about and a message, and does nothing unless overridden.
 */
public interface ResultCallback<T> {

    void onResult(T value);

    default void onError(T value, String message) {
    }
}
