/*
 * Lists FileItem rows in a RecyclerView. onBindViewHolder hands each position to the holder's
 * bind, which copies the item's name, icon, date and size or child count into the row and shades
 * it when selected; a tap on the card reaches the holder's onClick through the view binding and is
 * passed on as the bound FileItem to the listener set with setOnItemClickListener.
 */
package com.email.mailonline.gmomail.userinterface.detail.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FileUtils;
import app.util.TimeUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.FileItem;

import java.util.ArrayList;

public class FilesManagerAdapter extends RecyclerView.Adapter<FilesManagerAdapter.ViewHolder> {

    private Context context;
    private ArrayList<FileItem> files;
    /**
     * Optional; while it is null, taps on a row have no effect.
     */
    private OnItemClickListener clickListener;

    public FilesManagerAdapter(Context context, ArrayList<FileItem> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file_manager_compose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return files != null ? files.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvContainer;
        RelativeLayout rltMain;
        ImageView imvSelected;
        ImageView imvThumbnail;
        TextView tvName;
        TextView tvMoreInfo;
        TextView tvCapacity;

        /**
         * Set by bind so onClick reports the item the row currently shows, even after the holder
         * is recycled to another position.
         */
        private FileItem fileItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Receives the tapped view; only the card container id is handled.
         */
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.cv_container:
                    if (clickListener != null) clickListener.onItemClick(fileItem);
                    break;
            }
        }

        private void bind(int position) {
            fileItem = files.get(position);
            tvName.setText(fileItem.getName());
            imvThumbnail.setImageResource(getFileIcon(fileItem));
            String date = TimeUtils.formatDateTime(fileItem.getDate());
            tvMoreInfo.setText(date);
            if (!fileItem.isDirectory()) {
                String size = FileUtils.formatSize(fileItem.getSize());
                tvCapacity.setText(size);
            } else {
                // Directories show a child count with a singular or plural word: countChild 1
                // gives "1 " plus R.string.item, while 0 or 3 give "0 " or "3 " plus
                // R.string.items.
                StringBuilder builder = new StringBuilder(String.valueOf(fileItem.countChild));
                builder.append(" ");
                if (fileItem.countChild == 1)
                    builder.append(context.getString(R.string.item));
                else
                    builder.append(context.getString(R.string.items));
                tvCapacity.setText(builder.toString());
            }
            // Both the background colour and the check icon are set on every bind, so a recycled
            // row does not keep the previous item's selection look.
            rltMain.setBackgroundColor(ContextCompat.getColor(context, fileItem.isSelect() ? R.color.white_light_card_view : R.color.white));
            imvSelected.setVisibility(fileItem.isSelect() ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Checks run in order, so a directory gets the folder icon whatever its path, and a path
     * matching neither image nor video falls back to the default icon.
     */
    private int getFileIcon(FileItem item) {
        if (item.isDirectory()) return R.drawable.ic_browser_folder_blue;
        if (FileUtils.isImageFile(item.getPath())) return R.drawable.ic_file_is_image_blue;
        if (FileUtils.isVideoFile(item.getPath())) return R.drawable.ic_file_is_video_blue;
        return R.drawable.ic_file_default;
    }

    public interface OnItemClickListener {
        void onItemClick(FileItem row);
    }
}
