/*
 * Shows email attachments in a RecyclerView list. Each bind finds where the file is on disk,
 * stores that path back on the attachment entity, draws a thumbnail or a type icon, and shows the
 * name and formatted size. Row taps and delete taps go to an optional OnAttachFileListener, and
 * setFiles swaps the whole list and redraws it.
 */
package com.email.mailonline.gmomail.userinterface.compose;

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

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.AppComponents;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;

import app.mail.core.lib.data.PathResolver;
import app.util.FileUtils;
import app.util.StringUtils;
import app.util.UiUtils;

import java.io.File;
import java.util.ArrayList;

public class AttachFilesAdapter extends RecyclerView.Adapter<AttachFilesAdapter.MyViewHolder> {

    private final String TAG = AttachFilesAdapter.class.getSimpleName();
    private int itemTypeOne = 1;
    private int itemTypeTwo = 2;
    /**
     * Optional; when no listener is set, delete and open taps are ignored.
     */
    private OnAttachFileListener listener;
    /**
     * Taken once from AppComponents; it is the last lookup in resolveFilePath.
     */
    private PathResolver pathResolver;

    /**
     * Held by reference, not copied; null is treated as an empty list.
     */
    private ArrayList<EmailAttachmentFile> files;

    public AttachFilesAdapter(ArrayList<EmailAttachmentFile> files) {
        this.files = files;
        pathResolver = AppComponents.getInstance().getPathResolver();
    }

    public void setListener(OnAttachFileListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_file, parent, false);
        return new AttachFilesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return files != null ? files.size() : 0;
    }

    /**
     * Replaces the list reference and redraws every row. ComposeChoiceListener passes in the
     * activity's own lists, so later edits to those lists show up on the next redraw.
     */
    public void setFiles(ArrayList<EmailAttachmentFile> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so it can read the adapter's files and listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imvThumbnail;
        TextView tvFileName;
        TextView tvFileSize;
        /**
         * The file and position from the last bind; onClick reports these.
         */
        private EmailAttachmentFile currentFile;
        private int position;

        public MyViewHolder(View view) {
            super(view);

            // Fills the view fields through the generated binding; bind() needs them to be set.
            ButterKnife.bind(this, view);
        }

        private void bind(int position) {
            this.position = position;
            currentFile = files.get(this.position);
            // A null or empty name hides the label instead of showing blank text; the else branch
            // shows it again because holders are recycled.
            if (TextUtils.isEmpty(currentFile.getName())) {
                tvFileName.setVisibility(View.GONE);
            } else {
                tvFileName.setVisibility(View.VISIBLE);
                tvFileName.setText(currentFile.getName());
            }
            // Must run before loadThumbnail, which reads the path set here. The entity is changed
            // on every bind and gets an empty string when no copy is found.
            currentFile.setPathDownloaded(resolveFilePath(currentFile));
            loadThumbnail(currentFile);
            tvFileSize.setText(FileUtils.formatSize(currentFile.getSize()));
        }

        /**
         * Delete reports the bound position and the container reports the bound file; any other id
         * does nothing.
         */
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_delete:
                    if (listener != null) {
                        listener.onDelete(position);
                    }
                    break;
                case R.id.cv_container:
                    if (listener != null) {
                        listener.onFileClick(currentFile);
                    }
                    break;
            }
        }

        /**
         * Tries a real preview first: a local image loaded from disk, or a frame from a local
         * video. Without one, it falls back to an icon chosen from the name or path. For example,
         * name report.docx with no local copy is not an image, apk, html, video or xls, so the doc
         * test picks ic_wword.
         */
        private void loadThumbnail(EmailAttachmentFile currentFile) {
            if (!TextUtils.isEmpty(currentFile.getPathDownloaded())) {
                if (FileUtils.isImageFile(currentFile.getPathDownloaded())) {
                    UiUtils.loadImageFromFile(MyApplication.getInstance(), currentFile.getPathDownloaded(), imvThumbnail);
                    return;
                } else if (FileUtils.isVideoFile(currentFile.getPathDownloaded())) {
                    // createVideoThumbnail returns null when no frame can be read; the code then
                    // drops to the icon logic, where isVideoFile on the same path selects the
                    // video icon.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(currentFile.getPathDownloaded(), MediaStore.Video.Thumbnails.MINI_KIND);
                    if (bitmap != null) {
                        imvThumbnail.setImageBitmap(bitmap);
                        return;
                    }
                }
            }

            // With no resolved copy, the entity's path field is used for the extension checks.
            String path = null;
            if (TextUtils.isEmpty(currentFile.getPathDownloaded())) {
                path = currentFile.path;
            } else {
                path = currentFile.getPathDownloaded();
            }
            // With neither a name nor a path, there is nothing to match, so the generic icon is
            // used.
            if (StringUtils.isEmpty(currentFile.getName()) && StringUtils.isEmpty(path)) {
                imvThumbnail.setImageResource(R.drawable.ic_attach_file);
                return;
            }

            String name = currentFile.getName() != null ? currentFile.getName() : "";
            // An image name or path whose file was not found on disk still gets the generic image
            // icon.
            if (!FileUtils.isImageFile(currentFile.getName()) && !FileUtils.isImageFile(path)) {
                // These suffix tests are case-sensitive and do not look for a dot. The apk, html
                // and video tests check both name and path, while xls is checked only on the name.
                if (name.endsWith("apk") || (!TextUtils.isEmpty(path) && path.endsWith("apk"))) {
                    imvThumbnail.setImageResource(R.drawable.ic_attach_apk);
                } else if (name.endsWith("html") || (!TextUtils.isEmpty(path) && path.endsWith("html"))) {
                    imvThumbnail.setImageResource(R.drawable.ic_attach_html);
                } else if (FileUtils.isVideoFile(currentFile.getName()) || FileUtils.isVideoFile(path)) {
                    imvThumbnail.setImageResource(R.drawable.ic_attach_video);
                } else if (name.endsWith("xls") || name.endsWith("xlsx")) {
                    imvThumbnail.setImageResource(R.drawable.ic_excel);
                } else if (name.endsWith("doc") || name.endsWith("docx")) {
                    imvThumbnail.setImageResource(R.drawable.ic_wword);
                } else if (!TextUtils.isEmpty(path) && (path.endsWith("doc") || path.endsWith("docx"))) {
                    imvThumbnail.setImageResource(R.drawable.ic_wword);
                } else {
                    imvThumbnail.setImageResource(R.drawable.ic_attach_file);
                }
            } else {
                imvThumbnail.setImageResource(R.drawable.ic_attach_image);
            }
        }
    }

    public interface OnAttachFileListener {
        void onDelete(int position);

        void onFileClick(EmailAttachmentFile file);
    }

    /**
     * Returns the first candidate that exists on disk, checked in this order: the stored
     * downloaded path, the attachments folder plus the file key, the downloads folder plus the
     * file key, then the resolver's path for the attachment key. It returns an empty string if
     * none exist. It runs on every bind, so each bind can make up to four file-existence checks.
     */
    public String resolveFilePath(EmailAttachmentFile file) {
        String filePath = file.getPathDownloaded();
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            return filePath;
        }
        filePath = FileUtils.joinPath(FileUtils.getAttachDir(), FileUtils.getFileKey(file));
        if (new File(filePath).exists()) {
            return filePath;
        }
        filePath = FileUtils.joinPath(FileUtils.getDownloadsPath(), FileUtils.getFileKey(file));
        if (new File(filePath).exists()) {
            return filePath;
        }
        filePath = pathResolver.resolve(FileUtils.getAttachmentKey(file));
        // The resolver's result is checked for emptiness before the file system is touched.
        if (!StringUtils.isEmpty(filePath) && new File(filePath).exists()) {
            return filePath;
        }
        return "";
    }
}
