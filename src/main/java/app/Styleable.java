package app;

import com.email.mailonline.gmomail.R;

/**
 * The attribute arrays of the app's custom views. Each view reads its attributes by index, in the
 * order of its declare-styleable.
 */
public final class Styleable {
    public static final int[] ItemActionForBottomSheetDialog = R.styleable.ItemActionForBottomSheetDialog;
    public static final int[] ItemFilterTypeSelector = R.styleable.ItemFilterTypeSelector;
    public static final int[] ItemInforDetail = R.styleable.ItemInforDetail;
    public static final int[] ItemSetting = R.styleable.ItemSetting;
    public static final int[] MainItemSetting = R.styleable.MainItemSetting;
    public static final int[] MultiLetterMailsView = R.styleable.MultiLetterMailsView;
    public static final int[] NavigationItem = R.styleable.NavigationItem;
    public static final int[] ReceptionInputView = R.styleable.ReceptionInputView;

    private Styleable() {
    }
}
