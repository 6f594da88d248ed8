package mail.app.core.common.data.task.callback;

/**
 * Callback of a list task: onDone with the result, onFailure with a message. It can be handed to
 * the mail engine, whose results and errors it passes on to onDone and onFailure.
 */
public abstract class ResultCallback<T> implements mail.base.callback.ResultCallback<T> {

    public abstract void onDone(T result);

    public void onFailure(String errorMsg) {
    }

    @Override
    public void onResult(T value) {
        onDone(value);
    }

    @Override
    public void onError(T value, String message) {
        onFailure(message);
    }
}
