package lib.core.app.common.data.remote.callback;

/**
 * Outcome of sending a mail: onSuccess with the result, onFailure with the error message. Handed
 * to the mail engine, it receives the engine's result and error through onResult and onError.
 */
public abstract class ResultCallback<T> implements mail.base.callback.ResultCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(String errorMessage);

    @Override
    public void onResult(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(T value, String message) {
        onFailure(message);
    }
}
