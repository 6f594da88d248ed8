/*
 * Folder browser built on SaveToDeviceHelper. The helper loads the storage roots or a folder and
 * reports each result to onFolderLoaded, which refills the shared list, redraws the adapter and
 * shows the path. Tapping a row enters that folder, and back asks the helper to go up. Saving
 * copies the source file into the helper's current folder and closes the screen on success. A
 * banner is loaded unless the app is purchased.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.common.support.callback.FolderLoadCallback;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.ToastUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.FileItem;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.detail.adapter.FilesManagerAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user browse the device's folders and saves a copy of the file EXTRA_FILE_PATH, named
 * EXTRA_FILE_NAME, in the one shown. Back goes up one folder, and leaves the screen at the storage roots.
 */
public class SaveToDeviceActivity extends BaseActivity implements FolderLoadCallback, FilesManagerAdapter.OnItemClickListener {
    public static final String EXTRA_FILE_PATH = "EXTRA_FILE_PATH";
    public static final String EXTRA_FILE_NAME = "EXTRA_FILE_NAME";

    ViewGroup viewBannerAds;
    private TextView tvPath;
    /**
     * Holds the browsing position; every back press and save reads isAtRoot or getCurrentPath from
     * it.
     */
    private final SaveToDeviceHelper helper = new SaveToDeviceHelper();
    /**
     * This same list object is given to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private final ArrayList<FileItem> folders = new ArrayList<>();
    private FilesManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_to_device);
        viewBannerAds = findViewById(R.id.fl_ads_container);
        tvPath = findViewById(R.id.tv_path);
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.tv_save).setOnClickListener(v -> saveHere());
        RecyclerView rvFiles = findViewById(R.id.rv_files);
        adapter = new FilesManagerAdapter(this, folders);
        adapter.setOnItemClickListener(this);
        rvFiles.setLayoutManager(new LinearLayoutManager(this));
        rvFiles.setAdapter(adapter);
        // The callback is set before loadRoots so the first result reaches this screen.
        helper.setCallback(this);
        helper.loadRoots();
        if (!AppUtils.isAppPurchased()) {
            // Posting defers the banner load to a later pass of the main thread.
            viewBannerAds.post(new LoadBannerAdsRunnable(this));
        }
    }

    @Override
    public void onFolderLoaded(ArrayList<FileItem> items, String path) {
        folders.clear();
        folders.addAll(items);
        adapter.notifyDataSetChanged();
        tvPath.setText(path);
    }

    @Override
    public void onItemClick(FileItem row) {
        helper.enterDirectory(row);
    }

    @Override
    public void onBackPressed() {
        if (helper.isAtRoot()) {
            super.onBackPressed();
        } else {
            helper.goUp();
        }
    }

    private void saveHere() {
        // At the roots there is no folder to write into, so the user is asked to pick one.
        if (helper.isAtRoot()) {
            ToastUtils.showToast(R.string.select_a_folder);
            return;
        }
        File source = new File(getIntent().getStringExtra(EXTRA_FILE_PATH));
        // The copy is named from EXTRA_FILE_NAME in the current folder. FileOutputStream
        // overwrites an existing file with that name.
        File target = new File(helper.getCurrentPath(), getIntent().getStringExtra(EXTRA_FILE_NAME));
        // Both streams close however the copy ends. An I/O failure shows a toast and keeps the
        // screen open, so another folder can be chosen.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            FileUtils.copy(in, out);
        } catch (IOException e) {
            ToastUtils.showToast(R.string.m_error_common);
            return;
        }
        // On success the full target path is reported and the picker closes.
        ToastUtils.showToast(getString(R.string.file_saved_to, target.getAbsolutePath()));
        finish();
    }
}
