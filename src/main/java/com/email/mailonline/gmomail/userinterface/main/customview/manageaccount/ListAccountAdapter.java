/*
 * Feeds a RecyclerView from a list of Account. onCreateViewHolder inflates item_list_account and
 * wraps it in a holder that binds its views with ButterKnife, and onBindViewHolder hands the
 * position to the holder. The holder then fills in the email, provider icon, type label and
 * divider from the list. Clicks reach the holder's onViewClicked, which forwards the account at
 * the stored position to the OnAccountClickListener set through setListener. setAccounts swaps the
 * whole list and redraws every row.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;

import java.util.ArrayList;
import java.util.List;

public class ListAccountAdapter extends RecyclerView.Adapter<ListAccountAdapter.ListAccountViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setAccounts runs. getAccounts returns this same
     * instance.
     */
    List<Account> accounts = new ArrayList<>();
    /**
     * Must be set before any row is clicked, because onViewClicked calls it without a null check.
     */
    ListAccountAdapter.OnAccountClickListener listener;

    public List<Account> getAccounts() {
        return accounts;
    }

    /**
     * onCreateViewHolder builds rows only through this method and getItemLayoutResource, so a
     * subclass can swap the holder or the layout there.
     */
    public ListAccountViewHolder createViewHolder(View itemView) {
        return new ListAccountViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListAccountViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ListAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutResource(), parent, false);
        return createViewHolder(v);
    }

    public int getItemLayoutResource() {
        return R.layout.item_list_account;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**
     * Keeps the caller's list itself. notifyDataSetChanged rebinds all visible rows instead of
     * animating single changes.
     */
    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    public void setListener(ListAccountAdapter.OnAccountClickListener listener) {
        this.listener = listener;
    }

    /**
     * Maps the stored account type code to a logo and a label. Any code not listed, such as 7,
     * leaves both views as they were, which for a recycled row means the previous account's
     * values.
     */
    private void setAccountIcon(Context context, ImageView imvAvatarLetter, TextView tvTypeAccount, int accountType) {
        switch (accountType) {
            case 1:
                imvAvatarLetter.setImageResource(R.drawable.ic_icgmail);
                tvTypeAccount.setText(context.getString(R.string.gmail));
                break;
            case 2:
                imvAvatarLetter.setImageResource(R.drawable.ic_iconoutlook);
                tvTypeAccount.setText(context.getString(R.string.outlook));
                break;
            case 3:
                imvAvatarLetter.setImageResource(R.drawable.ic_yandex);
                tvTypeAccount.setText(context.getString(R.string.yandex));
                break;
            case 4:
                imvAvatarLetter.setImageResource(R.drawable.hotmail);
                tvTypeAccount.setText(R.string.hotmail);
                break;
            case 5:
                imvAvatarLetter.setImageResource(R.drawable.ic_icyahoomail);
                tvTypeAccount.setText(R.string.yahoo);
                break;
            case 6:
                imvAvatarLetter.setImageResource(R.drawable.ic_aol_logo);
                tvTypeAccount.setText(R.string.aol_mail);
                break;
            case 8:
                imvAvatarLetter.setImageResource(R.drawable.ic_icmailother);
                tvTypeAccount.setText(context.getString(R.string.imap));
                break;
        }
    }

    public interface OnAccountClickListener {
        public void onAccountSelected(Account account);

        public void onAccountAction(Account account, int action);
    }

    /**
     * An inner, not static, class, so bind and onViewClicked read the adapter's current accounts
     * and listener.
     */
    public class ListAccountViewHolder extends RecyclerView.ViewHolder {

        CardView cvContainer;
        TextView tvEmailAddress;
        TextView tvEmailType;
        ImageView imvAvatarLetter;
        RelativeLayout rltContainer;
        View line;
        /**
         * Saved on each bind so that a later click looks up the account for the row as last bound.
         */
        private int position;

        public ListAccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            this.position = position;
            Account account = accounts.get(position);
            tvEmailAddress.setText(account.getAccountEmail());
            setAccountIcon(itemView.getContext(), imvAvatarLetter, tvEmailType, account.getAccountType());
            // Hides the divider under the last row only. With three accounts, position 2 equals 3
            // - 1 and gets GONE, while positions 0 and 1 stay VISIBLE.
            line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }

        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.cv_container:
                    listener.onAccountSelected(accounts.get(position));
                    break;
                case R.id.btn_next:
                    // The row position is passed as the action argument.
                    listener.onAccountAction(accounts.get(position), position);
                    break;
            }
        }
    }
}
