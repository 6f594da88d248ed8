/*
 * Reuses ListAccountAdapter for the manage-account list. It swaps in the item_manage_account row
 * layout and a view holder that also carries a checkbox.
 */
package com.email.mailonline.gmomail.userinterface.manageaccount;

import android.view.View;
import android.widget.CheckBox;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.main.customview.manageaccount.ListAccountAdapter;

public class ManageAccountAdapter extends ListAccountAdapter {

    @Override
    public ListAccountViewHolder createViewHolder(View root) {
        return new ManageAccountViewHolder(root);
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_manage_account;
    }

    class ManageAccountViewHolder extends ListAccountViewHolder {
        /**
         * This field is assigned by the generated view holder binding, not by this class.
         */
        CheckBox cbManageAccount;

        public ManageAccountViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // All of the row's content comes from the base class bind.
            super.bind(position);
        }
    }
}
