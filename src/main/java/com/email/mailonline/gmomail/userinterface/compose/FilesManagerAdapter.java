/*
 * Shows the picker's file and folder entries as a RecyclerView list and reports taps on a row to
 * one registered listener. Each row shows the name, an icon chosen from the path, the formatted
 * date, and either the file size or a folder's child count. A selected row gets a lighter
 * background and a check icon. The list object is the one passed in by the activity, so the
 * adapter sees the activity's changes after notifyDataSetChanged.
 */
package com.email.mailonline.gmomail.userinterface.compose;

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
    /**
     * This list is shared with FilesMangerActivity, which refills it in place; a null list counts
     * as empty.
     */
    private ArrayList<FileItem> files;

    private OnItemClickListener itemClickListener;

    public  FilesManagerAdapter(Context context, ArrayList<FileItem> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file_manager_compose, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData( position);
    }

    @Override
    public int getItemCount() {
        return files != null ? files.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(FileItem item);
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
         * Holds the item last bound to this row; a click reports this one, so the reported item
         * follows view recycling.
         */
        private FileItem currentItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(int position) {
            currentItem = files.get(position);
            tvName.setText(currentItem.getName()); // Hiển thị tên file hoặc thư mục

            imvThumbnail.setImageResource(getIconForFile(currentItem));

            String  strDate = TimeUtils.formatDateTime(currentItem.getDate());
            tvMoreInfo.setText(strDate);

            if (!currentItem.isDirectory()){ //các item là file
                String strSize = FileUtils.formatSize(currentItem.getSize());
                tvCapacity.setText(strSize);
            } else { //các item là folder
                // A folder shows its child count with a singular or plural word: a count of 1
                // gives "1 " plus the item string, while 0 or 3 use the items string.
                StringBuilder sp = new StringBuilder();
                sp.append(currentItem.countChild).append(" ");

                if (currentItem.countChild == 1){
                     sp.append(context.getString(R.string.item));
                } else {
                    sp.append(context.getString(R.string.items));
                }

                tvCapacity.setText(sp.toString());
            }

            // Selection state is read from the FileItem on each bind, so the activity only flips
            // isSelect and calls notifyDataSetChanged.
            rltMain.setBackgroundColor(ContextCompat.getColor(context, currentItem.isSelect() ? R.color.white_light_card_view: R.color.white));
            imvSelected.setVisibility(currentItem.isSelect() ? View.VISIBLE: View.GONE);
        }

        /**
         * Called through the binding's debounced listener on the card container. The listener may
         * be null after the activity's onDestroy, and the call is skipped then.
         */
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.cv_container:
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(currentItem);
                    break;
            }
        }
    }

    /**
     * Folders always get the folder icon; files are checked by path as an image first, then as a
     * video, and anything else gets the default icon.
     */
    private int getIconForFile(FileItem item) {
        if (item.isDirectory()) {
            // Nếu là thư mục
            return R.drawable.ic_browser_folder_blue;
        } else {
            // Xử lý theo loại file
            if (FileUtils.isImageFile(item.getPath())) {
                return R.drawable.ic_file_is_image_blue;
            } else if (FileUtils.isVideoFile(item.getPath())) {
                return R.drawable.ic_file_is_video_blue;
            }
        }

        // Trường hợp mặc định
        return R.drawable.ic_file_default;
    }
}
