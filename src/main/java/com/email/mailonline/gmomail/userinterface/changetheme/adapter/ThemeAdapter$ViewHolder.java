/*
 * Row holder for the theme list; ThemeAdapter$ViewHolder_ViewBinding fills and clears its image
 * and selection-layout fields, and it implements the click-listener interface.
 */
package com.email.mailonline.gmomail.userinterface.changetheme.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ThemeAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    ImageView imgTheme;
    RelativeLayout llSelectedLayout;

    protected ThemeAdapter$ViewHolder() {
        super(null);
    }

    @Override
    public void onClick(View view) {
    }
}
