package com.email.mailonline.gmomail.userinterface.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Base of the app's compound views. The constructor reads the XML attributes, inflates
 * getLayoutResource() into this view, binds the fields through the subclass's _ViewBinding, then
 * runs the set-up hooks. Subclasses override the hooks they need; each is empty here.
 */
public abstract class BaseCustomView extends FrameLayout {

    public BaseCustomView(Context context) {
        this(context, null);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCompositeDisposable();
        // Attributes are read before inflation, so the set-up hooks can apply them.
        if (attrs != null) {
            readAttributes(attrs);
            loadAttributes(attrs);
        }
        inflate(getContext(), getLayoutResource(), this);
        ButterKnife.bind(this);
        initViews();
        setupViews();
        setupItems();
        updateViews();
        updateView();
        onInit();
        onBindEvents();
    }

    protected abstract int getLayoutResource();

    protected void initCompositeDisposable() {
    }

    protected void readAttributes(AttributeSet attrs) {
    }

    protected void loadAttributes(AttributeSet attrs) {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void setupItems() {
    }

    protected void updateViews() {
    }

    protected void updateView() {
    }

    protected void onInit() {
    }

    protected void onBindEvents() {
    }

    /**
     * Clears what the view holds; no caller resets a view yet.
     */
    protected void onReset() {
    }
}
