/*
 * Click handler that reads an Account from the clicked view's tag and passes it to the owning
 * ItemInforDetail's account listener when one is set.
 */
package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.view.View;

import com.email.mailonline.gmomail.data.entity.Account;

class ItemInforClickListener implements View.OnClickListener {
    final ItemInforDetail itemInfor;

    ItemInforClickListener(ItemInforDetail itemInforDetail) {
        this.itemInfor = itemInforDetail;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an Account or null, since any other type throws ClassCastException.
        Account account = (Account) view.getTag();
        if (itemInfor.onAccountClickListener != null) {
            itemInfor.onAccountClickListener.onAccountClick(account);
        }
    }
}
