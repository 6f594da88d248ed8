/*
 * Consumes the merged media list for SelectImageOrVideoActivity. It registers its subscription for
 * disposal, then sorts each emitted list, appends it to the activity's list and refreshes the
 * adapter. On completion or error it switches between the grid and the empty view and dismisses
 * the progress dialog.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

import com.email.mailonline.gmomail.data.entity.MediaObj;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

class MediaListObserver implements Observer<List<MediaObj>> {
    final SelectImageOrVideoActivity activity;

    MediaListObserver(SelectImageOrVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.disposables.add(disposable);
    }

    @Override
    public void onNext(List<MediaObj> mediaObjs) {
        // Sorting the combined batch before appending it interleaves images and videos by
        // MediaObj's natural order.
        Collections.sort(mediaObjs);
        activity.mediaList.addAll(mediaObjs);
        activity.mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // An error is treated like completion, so the screen shows whatever was already loaded, or
        // the empty view.
        onComplete();
    }

    @Override
    public void onComplete() {
        if (activity.mediaList != null && activity.mediaList.size() > 0) {
            activity.viewEmpty.setVisibility(View.GONE);
            activity.rvMedia.setVisibility(View.VISIBLE);
        } else {
            activity.rvMedia.setVisibility(View.GONE);
            activity.viewEmpty.setVisibility(View.VISIBLE);
        }
        activity.dismissProgressDialog();
    }
}
