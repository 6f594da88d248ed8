/*
 * Screen for picking local files to attach to a mail. Navigation is delegated to
 * FilesManagerHelper, which calls back onFilesLoaded; that updates the toolbar and copies the
 * listing into the adapter's list while marking entries already chosen. Tapping a file toggles it
 * in selectedFiles and tapping a folder opens it. The done action returns the chosen files as a
 * result if the size limit allows it.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.listener.FileListListener;
import app.util.AdHelper;
import app.util.AnimationHelper;
import app.util.FileUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.FileItem;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.detail.customview.EmptyRecyclerView;

import java.io.File;
import java.util.ArrayList;

public class FilesMangerActivity extends BaseActivity implements FilesManagerAdapter.OnItemClickListener, FileListListener {
    Toolbar mToolbar;
    View viewEmpty;
    FrameLayout viewLargeNativeAds;

    View lnlInfoFilesSelect;
    TextView tvQuantitySelect;
    TextView tvAllSizeSelect;
    EmptyRecyclerView rvFiles;
    private LinearLayoutManager layoutManager;
    private FilesManagerAdapter adapter;
    private ArrayList<FileItem> fileItems;
    /**
     * Chosen files are kept as File objects across folders, so a selection survives navigation and
     * is matched again by path equality in showFiles.
     */
    private ArrayList<File> selectedFiles = new ArrayList<>();
    private FilesManagerHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files_manger_compose);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar); // đặt toolbar
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationOnClickListener(new BackClickListener(this));

        setupRecyclerView();

        helper = new FilesManagerHelper();
        helper.setListener(this);
        // The listener is set before loading because the helper reports the root listing from
        // inside this call.
        loadRootFiles();

        AdHelper.showAd(this, (ViewGroup) findViewById(R.id.fl_ads_container));
    }


    private void setupRecyclerView(){
        layoutManager = new LinearLayoutManager(this);

        fileItems = new ArrayList<>();
        adapter = new FilesManagerAdapter(this, fileItems);
        adapter.setOnItemClickListener(this);

        rvFiles.setEmptyView(viewEmpty);
        rvFiles.setLayoutManager(layoutManager);
        rvFiles.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.files_media_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        if (menuItemId == R.id.action_done) {
            // The whole selection is checked again before returning; if it is over the limit, the
            // screen stays open after the toast.
            if (exceedsAttachmentLimit()) {
                return true;
            }
            Intent returnIntent = new Intent();
            Bundle bundle = new Bundle();
            // The caller reads the chosen files under the files_select key as a serializable
            // ArrayList of File.
            bundle.putSerializable("files_select", selectedFiles);
            returnIntent.putExtras(bundle);
            setResult(RESULT_OK, returnIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the picker only at the top level; inside a folder it moves up one level
        // instead.
        if (isAtRoot()) {
            super.onBackPressed();
        } else {
            navigateUp();
        }
    }

    public boolean isAtRoot() {
        return helper.isAtRoot();
    }

    public void navigateUp() {
        helper.navigateUp();
    }

    public void loadRootFiles() {
        helper.loadRootFiles();
    }

    public void showRootTitle() {
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        getSupportActionBar().setTitle("/");
    }

    public void showFiles(ArrayList<FileItem> files) {
        // Entries are copied because the helper clears and reuses its own list on the next load.
        fileItems.clear();
        for (FileItem item: files) {
            // Selection marks come from selectedFiles, not from the fresh FileItem objects, so
            // returning to a folder shows the choices made there earlier.
            item.setSelect(selectedFiles.contains(new File(item.getPath())));
            fileItems.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    public void openDirectory(FileItem item) {
        helper.openItem(item);
    }

    @Override
    public void onItemClick(FileItem item) { //click file/thư-mục
        if (item.isDirectory()){
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            openDirectory(item);
        } else {
            if (!item.isSelect()){ //check nếu chưa được chọn
                // The limit is tested on the files already chosen, before the tapped file is
                // added.
                if (exceedsAttachmentLimit()) {
                    return;
                }
                item.setSelect(true);
                selectedFiles.add(new File(item.getPath()));
            } else {
                item.setSelect(false);
                selectedFiles.remove(new File(item.getPath()));
            }

            adapter.notifyDataSetChanged();

            if (!selectedFiles.isEmpty()){
                // The bar is animated in only when it turns from hidden to shown, not on every
                // further selection.
                if (lnlInfoFilesSelect.getVisibility() != View.VISIBLE) {
                    lnlInfoFilesSelect.setVisibility(View.VISIBLE);
                    AnimationHelper.animateVisibility(lnlInfoFilesSelect, true);
                }
            } else {
                lnlInfoFilesSelect.setVisibility(View.GONE);
            }

            // With two files chosen, this shows the msg_select text followed by " 2, ", and the
            // size label next to it gives their combined size.
            tvQuantitySelect.setText(getString(R.string.msg_select) + " " + selectedFiles.size() + ", ");
            tvAllSizeSelect.setText(FileUtils.formatFileListSize(selectedFiles));
        }

    }

    private boolean exceedsAttachmentLimit() {
        long totalSize = FileUtils.getTotalFileSize(selectedFiles);
        if (!AttachSizeLimits.isWithinSizeLimit(totalSize)) {
            String msg = getString(R.string.m_over_size_attach_files) + " " + AttachSizeLimits.getSizeLimitText();
            ToastUtils.showToast(StringUtils.joinStrings(new String[]{ msg }));
            return true;
        }
        return false;
    }

    public void purchaseItem(String currentDir){
        getSupportActionBar().setTitle(currentDir);
    }

    @Override
    public void onFilesLoaded(ArrayList<FileItem> files, String currentDir) {
        // Only the top-level listing restores the close icon; the title is then set to the
        // reported path, which is "/" at the top level.
        if (helper.isAtRoot()) {
            showRootTitle();
        }
        showFiles(files);

        purchaseItem(currentDir);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.setOnItemClickListener(null);
    }
}
