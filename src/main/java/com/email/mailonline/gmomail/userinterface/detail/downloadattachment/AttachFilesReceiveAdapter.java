/*
 * Shows an email's attachments in a RecyclerView and chooses for each row between a thumbnail
 * layout and a name layout. getItemViewType and bindFile both call findLocalPath, which looks for
 * an existing copy in the attachment directory, then the downloads directory, then the download
 * cache. An image with a local copy gets the thumbnail layout and its name is hidden. bindFile
 * stores the path it found on the attachment before bindThumbnail reads it.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.common.android.lib.cache.DownloadCache;
import app.util.FileUtils;
import app.util.StringUtils;
import app.util.UiUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.AppComponents;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;

import java.io.File;
import java.util.ArrayList;

public class AttachFilesReceiveAdapter extends RecyclerView.Adapter<AttachFilesReceiveAdapter.MyViewHolder> {
    private final String logTag = "AttachFilesAdapter";
    /**
     * View type codes: 2 when the row is an image with a local copy, 1 otherwise;
     * onCreateViewHolder inflates the name layout only for 1.
     */
    private int nameViewType = 1;
    private int fileViewType = 2;
    /**
     * May be null, and getItemCount treats null as empty; the list is held by reference, so a
     * caller that changes it must notify the adapter.
     */
    private ArrayList<EmailAttachmentFile> files;
    private OnAttachFileClickListener listener;
    private Context context;
    private DownloadCache downloadCache;

    @Override
    public int getItemViewType(int position) {
        if (FileUtils.isImageFile(files.get(position).getName())
                && !TextUtils.isEmpty(findLocalPath(files.get(position)))) {
            return fileViewType;
        } else {
            return nameViewType;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindFile(files.get(position));
    }

    @Override
    public int getItemCount() {
        return files != null ? files.size() : 0;
    }

    public void setOnAttachFileClickListener(OnAttachFileClickListener listener) {
        this.listener = listener;
    }

    public AttachFilesReceiveAdapter(Context context, ArrayList<EmailAttachmentFile> files) {
        this.context = context;
        this.files = files;
        downloadCache = AppComponents.getInstance().getDownloadCache();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == nameViewType) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_file_receive_name, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_file_receive, parent, false);
        }
        return new MyViewHolder(v);
    }

    public void setFiles(ArrayList<EmailAttachmentFile> files) {
        this.files = files;
        // A full refresh is needed because the view type of every row may change with the new
        // list.
        notifyDataSetChanged();
    }

    /**
     * Returns the first existing path, or an empty string when none exists, so callers test for
     * emptiness rather than null; the directory lookups use getFileKey as the file name and the
     * cache lookup uses getAttachmentKey.
     */
    public String findLocalPath(EmailAttachmentFile file) {
        String path = FileUtils.joinPath(FileUtils.getAttachDir(), FileUtils.getFileKey(file));
        if (new File(path).exists()) return path;
        path = FileUtils.joinPath(FileUtils.getDownloadsPath(), FileUtils.getFileKey(file));
        if (new File(path).exists()) return path;
        path = downloadCache.getPath(FileUtils.getAttachmentKey(file));
        // An empty cache result is skipped before any file check.
        if (!StringUtils.isEmpty(path) && new File(path).exists()) return path;
        return "";
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imvThumbnail;
        TextView tvFileName;
        TextView tvFileSize;

        private EmailAttachmentFile file;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Prefers a real preview from the downloaded path: an image is loaded into the view and a
         * video gets a micro-size frame; otherwise an icon is picked from the name, with the
         * generic icon for an empty name or an unknown type.
         */
        private void bindThumbnail(EmailAttachmentFile file) {
            if (!TextUtils.isEmpty(file.getPathDownloaded())) {
                if (FileUtils.isImageFile(file.getPathDownloaded())) {
                    UiUtils.loadImageFromFile(context, file.getPathDownloaded(), imvThumbnail);
                    return;
                } else if (FileUtils.isVideoFile(file.getPathDownloaded())) {
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(file.getPathDownloaded(), MediaStore.Images.Thumbnails.MICRO_KIND);
                    imvThumbnail.setImageBitmap(bitmap);
                    return;
                }
            }
            if (StringUtils.isEmpty(file.getName())) {
                imvThumbnail.setImageResource(R.drawable.ic_attach_file);
            } else if (FileUtils.isImageFile(file.getName())) {
                imvThumbnail.setImageResource(R.drawable.ic_attach_image);
            } else if (file.getName().endsWith("apk")) {
                imvThumbnail.setImageResource(R.drawable.ic_attach_apk);
            } else if (file.getName().endsWith("html")) {
                imvThumbnail.setImageResource(R.drawable.ic_attach_html);
            } else if (FileUtils.isVideoFile(file.getName())) {
                imvThumbnail.setImageResource(R.drawable.ic_attach_video);
            } else if (file.getName().endsWith("xls") || file.getName().endsWith("xlsx")) {
                imvThumbnail.setImageResource(R.drawable.ic_excel);
            } else if (file.getName().endsWith("doc") || file.getName().endsWith("docx")) {
                imvThumbnail.setImageResource(R.drawable.ic_wword);
            } else {
                imvThumbnail.setImageResource(R.drawable.ic_attach_file);
            }
        }

        /**
         * Only the container card's id is handled; file is the attachment last passed to bindFile,
         * so a recycled holder reports its current row.
         */
        void onClick(View v) {
            switch (v.getId()) {
                case R.id.cv_container:
                    if (listener != null) {
                        listener.onFileClick(file);
                    }
                    break;
            }
        }

        private void bindFile(EmailAttachmentFile file) {
            this.file = file;
            // The name is hidden when it is empty or when the row shows a local image thumbnail,
            // which matches the choice made in getItemViewType.
            if (TextUtils.isEmpty(file.getName())) {
                tvFileName.setVisibility(View.GONE);
            } else {
                if (FileUtils.isImageFile(file.getName())
                        && !TextUtils.isEmpty(findLocalPath(file))) {
                    tvFileName.setVisibility(View.GONE);
                } else {
                    tvFileName.setVisibility(View.VISIBLE);
                }
                tvFileName.setText(file.getName());
            }
            tvFileSize.setText(FileUtils.formatSize(file.getSize()));

            // The path must be stored before bindThumbnail, which reads it through
            // getPathDownloaded; this changes the attachment object held in the list.
            file.setPathDownloaded(findLocalPath(file));
            bindThumbnail(file);
        }
    }

    public interface OnAttachFileClickListener {
        void onFileClick(EmailAttachmentFile file);
    }
}
