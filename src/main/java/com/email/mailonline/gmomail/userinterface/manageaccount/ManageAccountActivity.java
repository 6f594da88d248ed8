/*
 * Lists the user's accounts in a RecyclerView and opens a bottom sheet when one is tapped.
 * onCreate binds the views, registers this activity as the adapter's click listener, then gets
 * ManageAccountViewModel. From then on, every account list that the view model emits is fed into
 * the adapter.
 */
package com.email.mailonline.gmomail.userinterface.manageaccount;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.main.customview.manageaccount.ListAccountAdapter;

public class ManageAccountActivity extends BaseActivity implements ListAccountAdapter.OnAccountClickListener {

    RecyclerView recyclerView;
    private ManageAccountAdapter adapter;
    private ManageAccountViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_account);

        // This fills recyclerView through the generated binding. Without it, setupRecyclerView
        // below would use a null field.
        ButterKnife.bind(this);
        setupRecyclerView();
        bindAdapterListener();
        initData();

        // ViewModelProviders keeps the same view model across configuration changes. It has to
        // exist before observeAccounts reads its accounts.
        viewModel = ViewModelProviders.of(this).get(ManageAccountViewModel.class);
        observeAccounts();
    }

    private void setupRecyclerView() {
        adapter = new ManageAccountAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {

    }

    private void observeAccounts() {
        // The observer is tied to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        viewModel.accounts.observe(this, accounts -> adapter.setAccounts(accounts));
    }

    private void bindAdapterListener() {
        adapter.setListener(this);
    }

    @Override
    public void onAccountSelected(Account account) {
        ManageAccountDialogFragment fragment = new ManageAccountDialogFragment();
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onAccountAction(Account account, int to) {

    }
}
