/*
 * RecyclerView adapter for the mail list. It holds its own email list, inflates a separate end-row
 * layout for the last position, and binds rows through MailViewHolder. The holder reads the
 * adapter's list, drag flag and end-progress flag. Each row's swipe layout is registered with a
 * SwipeRevealStateManager under the email's id. The holder's clicks become OnMailActionListener
 * calls carrying a position, plus an ActionEvent for button actions. updateEmails chooses between
 * a DiffUtil pass and a full refresh by comparing list sizes.
 */
package com.email.mailonline.gmomail.userinterface.main.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.EmailHelper;
import app.util.Logger;
import app.util.StringUtils;
import app.util.UiUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.ActionEvent;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.userinterface.customview.swipereveallayout.SwipeRevealLayout;
import com.email.mailonline.gmomail.userinterface.customview.swipereveallayout.SwipeRevealStateManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MailAdapter extends RecyclerView.Adapter<MailAdapter.MailViewHolder> {

    /**
     * Must be set before any row is clicked, because the holder and onAvatarClick call it without
     * a null check.
     */
    public OnMailActionListener actionListener;

    /**
     * Read on every bindData call. While it is false, each row bound afterwards has swipe dragging
     * locked.
     */
    private boolean dragEnabled = true;

    private final SwipeRevealStateManager viewBinderHelper = new SwipeRevealStateManager();
    /**
     * updateEmails replaces this field with the result of AppUtils.copyEmails rather than storing
     * the caller's list.
     */
    List<Email> emails = new ArrayList<>();
    /**
     * When true, the last row shows progressBarEnd. A change only appears once that row is
     * rebound.
     */
    public boolean endProgressVisible;

    /**
     * Package-visible and not assigned in this class. openSwipe and closeSwipe do nothing while it
     * is null.
     */
    SwipeRevealLayout openSwipeLayout;

    public MailAdapter() {
    }

    /**
     * Holder factory called by onCreateViewHolder. Subclasses override it to change the holder
     * type while keeping the layout choice.
     */
    public MailViewHolder createViewHolder(View view) {
        return new MailViewHolder(view);
    }

    @Override
    public MailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 marks the last position (see getItemViewType) and gets the end-row layout.
        int layoutId = (viewType == 1) ? R.layout.item_inbox_mail_end : R.layout.item_inbox_mail;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MailViewHolder holder, int position) {
        // The swipe layout is registered under the email's id, and mutual exclusion is set on
        // every bind before the row's data is bound.
        viewBinderHelper.bindLayout(holder.swipeLayout, emails.get(position).emailId);
        viewBinderHelper.setMutualExclusion(true);
        holder.bindData(position);
    }

    public List<Email> getEmails() {
        return emails;
    }

    public void openSwipe() {
        if (openSwipeLayout != null) {
            openSwipeLayout.setOpen(true);
        }
    }

    public void closeSwipe() {
        if (openSwipeLayout != null) {
            openSwipeLayout.setOpen(false);
        }
    }

    public void hideEndProgress() {
        endProgressVisible = false;
        // Rebinds only the last row, which is where progressBarEnd lives. With 5 emails that is
        // position 4.
        notifyItemChanged(emails.size()-1);
    }

    public void showEndProgress() {
        endProgressVisible = true;
        // The notify is posted rather than called directly, so it runs on a later turn of the
        // current thread's looper. RecyclerView throws if it is notified during a scroll or layout
        // pass.
        new Handler().post(() -> notifyItemChanged(emails.size()-1));

    }

    @Override
    public int getItemCount() {
        return emails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row always gets type 1, so the end layout moves as the list grows: 10 emails
        // puts it at position 9, 11 emails at position 10.
        if (position == emails.size() - 1) {
            return 1;
        }
        return 0;
    }

    public void setActionListener(OnMailActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void updateEmails(List<Email> updateEmails) {
        // A DiffUtil pass runs only for a non-empty list of the current length. For example, 20 to
        // 20 items dispatches per-item changes, while 20 to 21, or to 0, refreshes everything. The
        // diff is computed against the old list before the field is replaced.
        if (!updateEmails.isEmpty() && emails.size() == updateEmails.size()) {
            android.support.v7.util.DiffUtil.DiffResult diffResult = android.support.v7.util.DiffUtil.calculateDiff(new EmailDiffCallback(emails, updateEmails));

            emails = AppUtils.copyEmails(updateEmails);
            // Dispatch follows the replacement so rows rebound by it read the new list.
            diffResult.dispatchUpdatesTo(this);
        }else {
            emails = AppUtils.copyEmails(updateEmails);
            this.notifyDataSetChanged();
        }
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    /**
     * Row holder whose view fields ButterKnife fills in the constructor. bindData reads the outer
     * adapter's list at the given position.
     */
    public class MailViewHolder extends RecyclerView.ViewHolder {
        View rltMainContainer;
        View lnlMoreActionView;

        CircleImageView imvAvatar;
        ImageView imvAvatarLetter;
        ImageView imvStatus;
        ImageView imgImportant;
        ImageView imvClip;

        TextView tvTime;
        TextView tvMailSender;
        TextView tvSubject;
        TextView tvShortMailContent;

        ImageView iconCheck;

        SwipeRevealLayout swipeLayout;

        public ImageButton btnMarkRead;
        LinearLayout llBtnMore;
        LinearLayout llBtnRead;
        ImageButton btnDelete;
        ImageButton btnMore;

        View progressBarEnd;

        /**
         * Last position passed to bindData. Clicks fall back to it when getAdapterPosition returns
         * NO_POSITION.
         */
        private int position;
        protected Email email;


        public MailViewHolder(View itemView) {
            super(itemView);
            // Must run first, because the lines below use tvMailSender and swipeLayout, which are
            // null until binding assigns them.
            ButterKnife.bind(this, itemView);

            UiUtils.applyTransformation(tvMailSender, tvTime, tvSubject, tvShortMailContent);

            swipeLayout.setSwipeListener(new SwipeStateListener(this, MailAdapter.this));
        }

        /**
         * Uses the holder's current adapter position, or the position stored by the last
         * bindData when none is available. actionListener must be set before any click reaches
         * here.
         */
        void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                position = adapterPosition;
            }
            switch (view.getId()) {
                case R.id.view_main_container:
                    actionListener.onItemClick(position);
                    break;

                case R.id.img_important:
                    actionListener.onItemAction(ActionEvent.FLAGGED, position);
                    break;

                case R.id.btn_read:
                    actionListener.onItemAction(ActionEvent.READ, position);
                    // Leaves the swipe layout open after the read toggle instead of closing it.
                    swipeLayout.setOpen(true);
                    break;

                case R.id.btn_delete:
                    actionListener.onItemAction(ActionEvent.DELETE, position);
                    break;

                case R.id.btn_more:
                    actionListener.onItemAction(ActionEvent.MORE, position);
                    break;

                case R.id.rl_avatar_container:
                    // Avatar taps go through onAvatarClick, which reports them as a long click.
                    onAvatarClick(position);
                    break;

                default:
                    break;
            }
        }

        protected boolean onItemLongClick(View view) {
            // Same position fallback as onClick. Returning true consumes the long press, so no
            // click follows it.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                position = adapterPosition;
            }
            MailAdapter.this.actionListener.onItemLongClick2(position);
            return true;
        }

        private void updateTextColors() {
            // Unread rows use the primary color for the time and the unread color for subject and
            // sender. Read rows use one default color for all three.
            if (email.isUnRead) {
                tvTime.setTextColor(AppUtils.getColorById(R.color.colorPrimary));
                tvSubject.setTextColor(AppUtils.getColorById(R.color.list_mail_unread_text_color));
                tvMailSender.setTextColor(AppUtils.getColorById(R.color.list_mail_unread_text_color));
            } else {
                tvTime.setTextColor(AppUtils.getColorById(R.color.default_list_mail_text_color));
                tvSubject.setTextColor(AppUtils.getColorById(R.color.default_list_mail_text_color));
                tvMailSender.setTextColor(AppUtils.getColorById(R.color.default_list_mail_text_color));
            }
        }

        /**
         * Selection swaps the avatar for the check mark. INVISIBLE rather than GONE keeps the
         * avatar slot's space in the layout.
         */
        private void showCheckIcon(boolean isSelected) {
            if (isSelected) {
                iconCheck.setVisibility(View.VISIBLE);
                imvAvatar.setVisibility(View.INVISIBLE);
                imvAvatarLetter.setVisibility(View.INVISIBLE);
            } else {
                iconCheck.setVisibility(View.INVISIBLE);
                imvAvatar.setVisibility(View.VISIBLE);
                imvAvatarLetter.setVisibility(View.VISIBLE);
            }
        }

        public void bindData(int position) {
            Logger.debugObjects("MailViewHolder", "bindData: ", position);
            // The stored position and email are what later clicks and
            // CompactMailViewHolder.bindData read.
            this.position = position;
            email = emails.get(position);

            // Set the background item based on the email's state
            if (email.isSelected) {
                // A selected background takes priority over a flagged one, so a row that is both
                // gets the selected color.
                swipeLayout.setBackgroundResource(R.color.bg_item_mail_unread);
            } else if (email.isFlagged) {
                swipeLayout.setBackgroundResource(R.color.bg_item_mail_importance);
            } else {
                swipeLayout.setBackgroundResource(R.color.bg_item_mail_normal);
            }

            // The drag lock is reapplied on every bind, so a setDragEnabled change reaches rows as
            // they are rebound.
            swipeLayout.setLockDrag(!dragEnabled);

            // Show End Viewholder view and status //
            int viewType = MailAdapter.this.getItemViewType(position);
            // Only the end-row type touches progressBarEnd, which may be null in the other layout.
            if (viewType == 1) {
                progressBarEnd.setVisibility(endProgressVisible ? View.VISIBLE : View.GONE);
            }

            btnMarkRead.setImageResource(
                    email.isUnRead ? R.drawable.ic_icswipehasread : R.drawable.ic_icswipenotread);

            updateTextColors();
            tvMailSender.setText(EmailHelper.toAccount(email).getDisplayInfo());
            tvTime.setText(AppUtils.formatDate(tvTime.getContext(), email.dateLong));
            // A missing subject shows a placeholder string. A missing snippet is set to empty
            // text, so a recycled row never keeps the previous email's snippet.
            tvSubject.setText(StringUtils.isEmpty(email.subject)
                    ? MyApplication.getInstance().getString(R.string.m_no_subject_mail) : email.subject);
            tvShortMailContent.setText(StringUtils.isEmpty(email.snippet) ? "" : email.snippet);

            imvStatus.setVisibility(email.isUnRead ? View.VISIBLE : View.GONE);
            imvClip.setVisibility(email.isContainAttachment ? View.VISIBLE : View.GONE);
            // The flag icon uses INVISIBLE and keeps its space, while the status and clip icons
            // collapse with GONE.
            imgImportant.setVisibility(email.isFlagged ? View.VISIBLE : View.INVISIBLE);
            UiUtils.setLetterThumbnail(imvAvatarLetter, EmailHelper.toAccount(email).getDisplayInfo());
            showCheckIcon(email.isSelected);
        }

    }

    /**
     * Row events reported by the holder. Each position is the adapter position or the holder's
     * last bound position.
     */
    public interface OnMailActionListener {
        void onItemClick(int position);
        void onItemLongClick2(int position);
        void onItemAction(ActionEvent action, int position);
    }
    /**
     * Avatar taps reuse the long-click callback, so tapping the avatar acts like a long press on
     * the row.
     */
    public void onAvatarClick(int position) {
        actionListener.onItemLongClick2(position);
    }
}
