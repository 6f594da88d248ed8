/*
 * A ResultCallback whose onValue ignores every value it receives.
 */
package app.util;

import app.callback.ResultCallback;

final class NoOpObserver<T> extends ResultCallback<T> {

    @Override
    public void onValue(T value) {
        //nothing to do
    }
}
