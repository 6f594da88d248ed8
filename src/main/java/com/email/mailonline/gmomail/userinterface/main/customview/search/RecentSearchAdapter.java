/*
 * Feeds a RecyclerView with the recent search strings in recentSearches. Each row holder binds
 * itself by position: it shows the text and hides the divider on the last row only. A tap on the
 * row reports that entry to the RecentSearchListener. A tap on the delete icon asks the database
 * to delete the entry at once, removes it from the list after 300 ms, and redraws every row.
 * setRecentSearches replaces the whole list and redraws.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.RecentSearch;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {

    /**
     * The list starts empty, so getItemCount returns 0 before any data arrives. setRecentSearches
     * keeps the caller's list object, so deletions made here change that same list.
     */
    List<RecentSearch> recentSearches = new ArrayList<>();

    public void setRecentSearches(List<RecentSearch> recentSearches) {
        this.recentSearches = recentSearches;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent_search, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return recentSearches.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSearchString;
        View line;
        /**
         * Holds the position from the last bind; onViewClicked reads the list at this index.
         */
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            this.position = position;
            tvSearchString.setText(recentSearches.get(position).searchString);
            // Compares against the current item count. For example, with 3 searches, positions 0
            // and 1 show the divider and position 2 hides it. Both setRecentSearches and the
            // delete path call notifyDataSetChanged, so the former last row is rebound when the
            // count changes.
            if (position == getItemCount() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }

        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.img_delete_search:
                    // The list removal is delayed 300 ms. If the list changed meanwhile and the
                    // tapped item is no longer in it, nothing is removed.
                    final RecentSearch deletedSearch = recentSearches.get(position);
                    // new Handler() attaches to the looper of the thread handling the click, the
                    // main thread, so the delayed removal and redraw also run there.
                    new Handler().postDelayed(() -> {
                        try {
                            recentSearches.remove(deletedSearch);
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 300);
                    // The database delete is requested immediately. At this moment the list is
                    // still unchanged, so this is the same entry as deletedSearch.
                    RoomDbHelper.getInstance().deleteRecentSearch(recentSearches.get(position));
                    break;
                case R.id.rlt_item_container:
                    // A listener must have been set through setListener before any row is tapped.
                    listener.onRecentSearchSelected(recentSearches.get(position));
                    break;
            }
        }
    }

    RecentSearchListener listener;

    public interface RecentSearchListener {
        void onRecentSearchSelected(RecentSearch recentSearch);
    }

    public void setListener(RecentSearchListener listener) {
        this.listener = listener;
    }
}
