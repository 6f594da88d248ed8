/*
 * Passes a debounced click to ManageAccountOnNavigationView's onViewClicked, the method
 * ManageAccountClickListener calls too.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAccountClickListener extends DebouncingOnClickListener {
    final ManageAccountOnNavigationView_ViewBinding binding;
    final ManageAccountOnNavigationView view;

    AddAccountClickListener(ManageAccountOnNavigationView_ViewBinding viewBinding, ManageAccountOnNavigationView view) {
        this.binding = viewBinding;
        this.view = view;
    }

    @Override
    public void doClick(View view) {
        // The parameter named view hides the field, so this.view is the target and view the
        // clicked View.
        this.view.onViewClicked(view);
    }
}
