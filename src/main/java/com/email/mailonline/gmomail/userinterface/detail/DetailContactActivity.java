/*
 * Shows one contact's name and email address, taken from the launching intent, with a letter
 * thumbnail and an ad banner. From this screen the user can search that contact's mails or start a
 * message to them. onCreate sets the order: the layout is inflated and the views bound first, and
 * only then are the toolbar and contact fields filled in. The name and email read by loadContact
 * are kept in fields so the click handler can pass them on to the next screen.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AdHelper;
import app.util.UiUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.compose.ComposeToSpecificContactActivity;
import com.email.mailonline.gmomail.userinterface.detail.search.SearchMailOfContactActivity;

public class DetailContactActivity extends BaseActivity {

    TextView tvDisplayName;
    TextView tvAddressMail;
    ImageView imvThumbnail;
    Toolbar toolBar;

    private String contactName;
    private String contactEmail;

    private void setupToolbar() {
        setSupportActionBar(toolBar);
        // An empty title leaves only the up arrow showing. getSupportActionBar is non-null here
        // because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void loadContact() {
        // A missing extra gives null, and that null is also what the click handler later forwards.
        contactName = getIntent().getStringExtra("BUNDLE_KEY_CONTACT_NAME");
        contactEmail = getIntent().getStringExtra("BUNDLE_KEY_CONTACT_EMAIL");
        tvDisplayName.setText(contactName);
        tvAddressMail.setText(contactEmail);
        UiUtils.setLetterThumbnail(imvThumbnail, contactName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_contact);
        // Binding must come after setContentView, because the generated binding looks each view up
        // in the inflated layout and fails when a required one is absent.
        ButterKnife.bind(this);
        setupToolbar();
        loadContact();
        AdHelper.showAd(this, (ViewGroup) findViewById(R.id.fl_ads_container));

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                Intent intent = new Intent(this, SearchMailOfContactActivity.class);
                intent.putExtra("EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT", contactEmail);
                startActivity(intent);
                break;
            case R.id.tv_address_mail:
                Intent intent1 = new Intent(this, ComposeToSpecificContactActivity.class);
                intent1.putExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL", new Contact(contactEmail, contactName));
                startActivity(intent1);
                break;
        }
    }
}
