/*
 * A chip showing a letter thumbnail beside a line of text. initViews inflates letter_text_view
 * into this layout and hooks the clickable top area to onClick, which opens the contact detail in
 * DetailMailContainerActivity only when an Account was set through setText(Account). The width
 * cached by updateWidth is what MultiLetterMailsView reads through getSize when packing chips into
 * rows.
 */
package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.NonBreakingTransformation;
import app.util.StringUtils;
import app.util.UiUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.userinterface.detail.DetailMailContainerActivity;

public class MyLetterTextView extends RelativeLayout implements View.OnClickListener {

    private LayoutInflater inflater;
    private View root;
    private TextView contentView;
    private ImageView letterImage;
    private View marginRight, marginBottom;
    /**
     * 0 until updateWidth runs after layout.
     */
    private int width;
    private Account account;

    public MyLetterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public MyLetterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public MyLetterTextView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public void initViews() {
        // With attachToRoot true the layout's children go inside this view and inflate returns
        // this view, so the lookups below search it.
        root = inflater.inflate(R.layout.letter_text_view, this, true);
        letterImage = (ImageView) root.findViewById(R.id.imv_letter);
        contentView = (TextView) root.findViewById(R.id.tv_content);
        root.findViewById(R.id.lnl_top).setOnClickListener(this);
        contentView.setTransformationMethod(NonBreakingTransformation.getInstance());
        marginBottom = root.findViewById(R.id.margin_bottom);
        marginRight = root.findViewById(R.id.margin_right);
        // Margins start hidden; callers such as MultiLetterMailsView turn them on.
        setMarginsVisible(false);
    }

    public void updateWidth() {
        // getWidth is 0 before the first layout pass, so calling this earlier caches 0.
        width = getWidth();
    }

    public int getSize() {
        return width;
    }

    public String getText() {
        return contentView.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing for plain-text chips or when the chip sits in any other context.
        if (getContext() instanceof DetailMailContainerActivity && account != null) {
            ((DetailMailContainerActivity) getContext()).openContactDetail(account.getDisplayInfo(), account.getAccountEmail());
        }
    }

    public void setText(Account account) {
        this.account = account;
        // Uses only the display info, with no fallback to the email address.
        String displayName = account.getDisplayInfo();
        setText(displayName);
    }

    public void setText(String content) {
        contentView.setText(content);
        // A blank string hides the letter thumbnail instead of drawing one.
        if (!StringUtils.isBlank(content)) {
            UiUtils.setLetterThumbnail(letterImage, content);
        } else {
            letterImage.setVisibility(GONE);
        }
    }

    public void setMarginsVisible(boolean visible) {
        UiUtils.setViewsVisibility(visible ? VISIBLE : GONE, marginBottom, marginRight);
    }
}
