/*
 * One intro page. Its page index arrives through the argument bundle from newInstance. The index
 * selects a title, an image and a background colour from three parallel five-entry arrays. Views
 * are bound when the view is created and unbound when it is destroyed.
 */
package com.email.mailonline.gmomail.userinterface.intro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;

public class IntroItemFragment extends BaseFragment {

    /**
     * The value -1 marks the index as not yet read; it is replaced in onCreateView before
     * bindContent uses it.
     */
    private int position = -1;

    TextView tvIntro;
    ImageView bottomIntro;
    private Unbinder unbinder;
    RelativeLayout rootView;
    /**
     * The three arrays are indexed by the same page position, so each must have one entry per
     * adapter page (5).
     */
    int[] colorIds = new int[] {
        R.color.intro_1, R.color.intro_2, R.color.intro_3, R.color.intro_4, R.color.intro_5
    };
    int[] imageIds = new int[] {
        R.drawable.intro_mobile1,
        R.drawable.intro_mobile2,
        R.drawable.intro_mobile3,
        R.drawable.intro_mobile4,
        R.drawable.intro_mobile5
    };

    int[] titleIds =
        new int[] { R.string.title_intro_1, R.string.title_intro_2, R.string.title_intro_3,
            R.string.title_intro_4, R.string.title_intro_5 };

    public static Fragment newInstance(int position) {
        Fragment fragment = new IntroItemFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreateView. A missing key would make getInt return
        // 0 and show the first page.
        bundle.putInt("BUNDLE_KEY_POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindContent() {
        // Example: position 2 shows title_intro_3, intro_mobile3 and colour intro_3. A position
        // outside 0..4 throws ArrayIndexOutOfBoundsException.
        tvIntro.setText(titleIds[position]);
        bottomIntro.setImageResource(imageIds[position]);
        rootView.setBackgroundColor(getResources().getColor(colorIds[position]));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow inflation and come before bindContent, which writes to the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        position = getArguments().getInt("BUNDLE_KEY_POSITION");
        bindContent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references so the fragment does not hold a destroyed view hierarchy.
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_intro_item;
    }
}
