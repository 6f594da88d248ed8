/*
 * Supplies the cells of the media picker grid. MyViewHolder binds a MediaObj: for typeFile 1 it
 * shows a video badge and a bitmap thumbnail, otherwise it loads the image file by its path, and
 * it shows a selection mark when the item is selected. The adapter reads the caller's list
 * directly, so the caller appends items and calls notifyDataSetChanged. Taps travel from the bound
 * container through the holder to the one OnMediaClickListener.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.UiUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.MediaObj;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "MediaAdapter";

    private Context context;
    private ArrayList<MediaObj> mediaList;
    private OnMediaClickListener listener;

    public MediaAdapter(Context context, ArrayList<MediaObj> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells.
        return mediaList != null ? mediaList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_media_compose, parent, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return new MyViewHolder(view);
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bind(mediaList.get(position));
    }

    public interface OnMediaClickListener {

        void onMediaClick(MediaObj mediaObj);
    }

    /**
     * This is a non-static inner class, so holders can read the adapter's listener and context.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumbnail;
        ImageView imvIsVideo;
        ImageView imvSelect;
        /**
         * This is the item most recently bound, and it is what a click reports; it changes
         * whenever the holder is recycled for another position.
         */
        private MediaObj mediaObj;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onClick(View view) {
            if (view.getId() == R.id.cv_container) {
                // The listener is null before setOnMediaClickListener runs and after
                // SelectImageOrVideoActivity clears it in onDestroy, so the null check is needed.
                if (listener != null) {
                    listener.onMediaClick(mediaObj);
                }
            }
        }

    private void bind(MediaObj mediaObj) {
        this.mediaObj = mediaObj;
        if (mediaObj.getTypeFile() == 1) {
            // video
            imvIsVideo.setVisibility(View.VISIBLE);
            // A video without a thumbnail shows an empty image view.
            if (mediaObj.getThumbnail() != null) {
                imgThumbnail.setImageBitmap(mediaObj.getThumbnail());
            } else {
                // Clearing the drawable matters because a recycled holder may still show the
                // previous item's picture.
                imgThumbnail.setImageDrawable(null);
            }
        } else {
            // image
            imvIsVideo.setVisibility(View.GONE);
            UiUtils.loadImageFromFile(context, mediaObj.getPath(), imgThumbnail);

        }
        // Selection state lives on the MediaObj rather than the holder, so marks stay correct
        // after recycling and after notifyDataSetChanged.
        imvSelect.setVisibility(mediaObj.isSelect() ? View.VISIBLE :View.GONE);
    }
}
}
