package base;

import androidx.fragment.app.Fragment;

/**
 * Base of the gift-card fragments. Each subclass inflates its own view and calls the hooks it
 * overrides; the defaults do nothing.
 */
public class BaseFragment extends Fragment {

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayout() {
        return getLayoutId();
    }

    protected void initFragment() {
    }

    protected void initView() {
    }

    protected void setupViews() {
    }

    protected void setupClickListeners() {
    }

    protected void bindClickListener() {
    }

    protected void bindListeners() {
    }

    protected void setListeners() {
    }

    protected void startTimedNavigation() {
    }
}
