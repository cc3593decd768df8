package moremenu;

import com.tt.reciproci.more.view.BottomSheetPopUpFragment;

/**
 * The one click callback the ordering home hands to its "more" sheet.
 */
public enum MoreItemClickListener implements BottomSheetPopUpFragment.ItemClickCallback {
    INSTANCE
}
