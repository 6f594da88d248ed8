/*
 * Screen listing the mails of one contact. onCreate reads the contact's address, name and an id
 * from the launching intent, fills the header, points the activity-scoped MainViewModel at the
 * current account's inbox, then adds a SearchMailOfContactFragment and an ad. The close button
 * finishes the screen, and the compose button opens a compose screen addressed to the contact. The
 * public fields are read by the fragment, so they are assigned before it is added.
 */
package com.email.mailonline.gmomail.userinterface.detail.search;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AdHelper;
import app.util.UiUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.compose.ComposoOtherCaseActivity;
import com.email.mailonline.gmomail.userinterface.main.viewmodel.MainViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchMailOfContactActivity extends BaseActivity {
    ImageView btnClose;
    TextView tvFrom;
    TextView tvAddressMail;
    CircleImageView avatar;
    ImageView imvAvatarLetter;
    public String emailToSearch;
    public String contactName;
    public String emailId;
    private MainViewModel mainViewModel;

    /**
     * A null or empty name falls back to the address, so the header and letter thumbnail show
     * text; the fallback also changes contactName, which onClickCompose later passes on.
     */
    private void bindContactViews() {
        if (TextUtils.isEmpty(contactName))
            contactName = emailToSearch;
        tvFrom.setText(contactName);
        tvAddressMail.setText(emailToSearch);
        UiUtils.setLetterThumbnail(imvAvatarLetter, contactName);
    }

    public void OnClickView(View view) {
        finish();
    }

    /**
     * With no address from the intent the tap is ignored; otherwise a Contact built from address
     * and name is sent under this extra key.
     */
    public void onClickCompose() {
        if (emailToSearch == null) {
            return;
        }
        Intent intent = new Intent(this, ComposoOtherCaseActivity.class);
        intent.putExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL", new Contact(emailToSearch, contactName));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_mail_of_account);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent() == null) {
            finish();
        }
        this.emailToSearch = getIntent().getStringExtra("EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT");
        this.contactName = getIntent().getStringExtra("BUNDLE_KEY_CONTACT_NAME");
        this.emailId = getIntent().getStringExtra("BUNDLE_KEY_EMAIL_ID");
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        // ViewModelProviders scopes this MainViewModel to the activity, so the folder set here is
        // the one that activity-scoped instance holds.
        mainViewModel.folderName.setValue(AccountManager2.getCurrentAccount().getFolderNameInbox());
        this.bindContactViews();
        // Added only after the intent fields are set, because the fragment's initData reads
        // emailToSearch from this activity.
        replaceFragmentNoBackStack(R.id.fl_fragment_container, new SearchMailOfContactFragment());
        AdHelper.showAd(this, (ViewGroup) findViewById(R.id.fl_ads_container));
    }
}
