/*
 * Lets the user pick images and videos to attach. onCreate binds the views, builds a three-column
 * grid over mediaList, and loadMedia reads images and videos from MediaStore on the io scheduler.
 * The two lists are zipped into one and handed to MediaListObserver, which fills the grid. Taps
 * toggle items in selectedMedia under a total size limit, and the done item returns the selection
 * as a serializable extra with RESULT_OK. The subscription is held in disposables, which onDestroy
 * clears.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.AdHelper;
import app.util.EmailHelper;
import app.util.FileUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.MediaObj;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectImageOrVideoActivity extends BaseActivity implements MediaAdapter.OnMediaClickListener {
    Toolbar mToolbar;
    RecyclerView rvMedia;
    View viewEmpty;
    View lnlInfoSelectFile;
    TextView tvQuantitySelect;
    TextView tvAllSize;
    FrameLayout emptyAds;

    /**
     * The same instance is shared with MediaAdapter and MediaListObserver, so it must be appended
     * to rather than replaced.
     */
    ArrayList<MediaObj> mediaList;
    /**
     * Holds items in tap order; this list is what the done action returns.
     */
    private ArrayList<MediaObj> selectedMedia;
    MediaAdapter mediaAdapter;
    /**
     * Created in onCreate before loadMedia runs, because MediaListObserver adds its subscription
     * here on subscribe.
     */
    CompositeDisposable disposables;

    private void initMedia() {
        loadMedia();
    }

    /**
     * Must run before initMedia, since it creates the list and adapter that the observer writes
     * to.
     */
    private void setupRecyclerView() {
        rvMedia.setNestedScrollingEnabled(true);
        mediaList = new ArrayList<>();
        selectedMedia = new ArrayList<>();
        mediaAdapter = new MediaAdapter(this, mediaList);
        mediaAdapter.setOnMediaClickListener(this);
        rvMedia.setAdapter(mediaAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvMedia.setLayoutManager(layoutManager);
    }

    /**
     * Measures only what is already selected, so an add is refused once the existing total exceeds
     * the limit. The done action repeats the check on the final selection.
     */
    private boolean isSelectionOverLimit() {
        boolean isOverLimit = !EmailHelper.isWithinSizeLimit(FileUtils.getTotalSize(selectedMedia));
        if (isOverLimit) {
            ToastUtils.showToast(StringUtils.joinStrings(getString(R.string.m_over_size_attach_files) + " " + EmailHelper.getSizeLimitLabel()));
        }
        return isOverLimit;
    }

    public Observable<List<MediaObj>> getVideos() {
        // Runs when subscribed; loadMedia subscribes on the io scheduler.
        return Observable.create((ObservableOnSubscribe<List<MediaObj>>) emitter -> {
            List<MediaObj> mediaVideoList = new ArrayList<>();
            final String[] projection = {
                    MediaStore.Video.VideoColumns._ID,
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.VideoColumns.DISPLAY_NAME,
                    MediaStore.Video.VideoColumns.SIZE,
                    MediaStore.Video.VideoColumns.DATE_ADDED
            };
            Cursor cursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, null
            );
            if (cursor != null) {
                // The query passes no sort order, and rows are walked from last to first, so the
                // list starts with the cursor's final row.
                for (int i = cursor.getCount() - 1; i >= 0; i--) {
                    cursor.moveToPosition(i);
                    MediaObj mediaObj = new MediaObj();
                    mediaObj.setTypeFile(1);
                    mediaObj.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA)));
                    mediaObj.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME)));
                    mediaObj.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE)));
                    mediaObj.setDate(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED)));
                    Bitmap bmp = null;
                    try {
                        // If thumbnail creation throws, a toast is shown and the thumbnail stays
                        // null, which MediaAdapter shows as an empty image.
                        bmp = ThumbnailUtils.createVideoThumbnail(mediaObj.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
                        mediaObj.setThumbnail(bmp);
                    } catch (Throwable e) {
                        ToastUtils.showToast(R.string.m_error_common);
                        e.printStackTrace();
                    }
                    // Videos over the size limit are left out here; getImages applies no such
                    // filter.
                    if (EmailHelper.isWithinSizeLimit(mediaObj.getSize())) {
                        mediaVideoList.add(mediaObj);
                    }
                }
                cursor.close();
            }
            // Emits exactly one list and then completes, which lets Observable.zip pair it with
            // the image list.
            emitter.onNext(mediaVideoList);
            emitter.onComplete();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_media_compose);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        this.disposables = new CompositeDisposable();
        mToolbar.setNavigationIcon(R.drawable.ic_icbackontopbarwhite);
        mToolbar.setNavigationOnClickListener(new SelectMediaBackClickListener(this));
        getSupportActionBar().setTitle(getString(R.string.title_all_media));
        setupRecyclerView();
        initMedia();

        ViewGroup bannerContainer = (ViewGroup) findViewById(R.id.fl_ads_container);
        AdHelper.showAd(this, bannerContainer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.media_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes an unfinished media load, so MediaListObserver won't touch views
        // afterwards; the adapter's listener is dropped as well.
        this.disposables.clear();
        this.mediaAdapter.setOnMediaClickListener(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            // While the selection is over the limit, the item is consumed and the screen stays
            // open.
            if (isSelectionOverLimit()) {
                return true;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The ArrayList goes as a single extra under "media_select".
            bundle.putSerializable("media_select", selectedMedia);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadMedia() {

    showProgressDialog();

        // zip waits for one list from each source and concatenates the images before the videos;
        // MediaListObserver then sorts the combined list.
        Observable.zip(
                getImages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                getVideos().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), (mediaObjects, mediaObjects2) -> {
                    List<MediaObj> list = new ArrayList<>();
                    list.addAll(mediaObjects);
                    list.addAll(mediaObjects2);
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaListObserver(this));
    }

    public Observable<List<MediaObj>> getImages() {
        return Observable.create((ObservableOnSubscribe<List<MediaObj>>) emitter -> {
            List<MediaObj> mediaImageList = new ArrayList<>();
            final String[] projection = {
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.DATE_ADDED
            };
            Cursor cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, null
            );
            if (cursor != null) {
            // Uses the same reverse walk as getVideos, but with typeFile 0, no thumbnail and no
            // size filter.
            for (int i = cursor.getCount() - 1; i >= 0; i--) {
                cursor.moveToPosition(i);
                MediaObj mediaObj = new MediaObj();
                mediaObj.setTypeFile(0);
                mediaObj.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)));
                mediaObj.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)));
                mediaObj.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE)));
                mediaObj.setDate(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)));
                mediaImageList.add(mediaObj);
            }
            cursor.close();
            }
            emitter.onNext(mediaImageList);
            emitter.onComplete();
        });
    }

    @Override
    public void onMediaClick(MediaObj mediaObj) {
        // Deselecting skips the limit check. Selecting is refused when the current selection is
        // already over the limit, and the early return skips the UI refresh.
        if (mediaObj.isSelect()) {
            selectedMedia.remove(mediaObj);
            mediaObj.setSelect(false);
        } else if (!isSelectionOverLimit()) {
            selectedMedia.add(mediaObj);
            mediaObj.setSelect(true);
        }else{
            return;
        }
        // The info bar hides when nothing is selected; otherwise it shows the count and the
        // combined size.
        lnlInfoSelectFile.setVisibility(selectedMedia.isEmpty() ? View.GONE : View.VISIBLE);
        tvQuantitySelect.setText(getString(R.string.msg_select) + " " + selectedMedia.size() + ", ");
        tvAllSize.setText(FileUtils.formatTotalSize(selectedMedia));
        // A full refresh redraws every selection mark, which MediaAdapter reads from each
        // MediaObj.
        mediaAdapter.notifyDataSetChanged();
    }
}
