package com.email.mailonline.gmomail.common;

/**
 * Progress and result of an attachment download. A single download ends in onComplete, a batch
 * in onFinished; both hand the result on to onPostExecute and then onSuccess, so a caller
 * overrides whichever it needs. Failures go to onError.
 */
public abstract class DownloadCallback<T> {

    public void onStart() {
    }

    public void onProgress(Integer progress) {
    }

    public void onComplete(T result) {
        onPostExecute(result);
    }

    public void onFinished(T result) {
        onPostExecute(result);
    }

    public void onPostExecute(T result) {
        onSuccess(result);
    }

    public void onSuccess(Object result) {
    }

    public void onError(String error) {
    }
}
