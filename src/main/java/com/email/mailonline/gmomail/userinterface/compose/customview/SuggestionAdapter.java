/*
 * Suggestion list adapter for the recipient field: getView renders each Contact row with its name,
 * email and a letter avatar, and keepObject decides which contacts stay listed for the text typed
 * so far.
 */
package com.email.mailonline.gmomail.userinterface.compose.customview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.StringUtils;
import app.util.UiUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.tokenautocomplete.FilteredArrayAdapter;

import java.util.List;

class SuggestionAdapter extends FilteredArrayAdapter<Contact> {
    final ReceptionTokenCompleteViews completeView;

    SuggestionAdapter(ReceptionTokenCompleteViews completeView, Context context, int resource, List<Contact> objects) {
        super(context, resource, objects);
        this.completeView = completeView;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Reuses the recycled row when one is given and inflates the row layout only when there is
        // none.
        View rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_suggess_account_small, parent, false);
        }

        Contact contact = getItem(position);
        TextView tvName = (TextView) rowView.findViewById(R.id.tv_name);
        TextView tvEmail = (TextView) rowView.findViewById(R.id.tv_address_mail);

        UiUtils.applyTransformation(tvEmail, tvName);

        tvName.setText(contact.name);
        tvEmail.setText(contact.email);
        ImageView avatarLetter = (ImageView) rowView.findViewById(R.id.imv_avatar_letter);
        // The avatar falls back to the email when the name is null or empty.
        String avartarText = TextUtils.isEmpty(contact.name) ? contact.email : contact.name;
        UiUtils.setLetterThumbnail(avatarLetter, avartarText);

        return rowView;
    }

    @Override
    protected boolean keepObject(Contact object, String constraint) {
        String filter = StringUtils.normalize(constraint.toLowerCase().trim());
        String displayInfo = StringUtils.normalize(object.getDisplayInfo().toLowerCase().trim());
        String email = StringUtils.normalize(object.email.toLowerCase().trim());

        return displayInfo.contains(filter) || email.contains(filter);
    }
}
