/*
 * Makes a ViewPager wrap around: when scrolling stops on the first or last page, it jumps without
 * animation to the opposite end. onPageSelected records the page, and the scroll-state callback
 * triggers the check.
 */
package app.util2;

import androidx.viewpager.widget.ViewPager;

/**
 * 辅助 ViewPager 实现无限循环滚动，通过监听页面状态和切换来重置到边缘。
 */
public class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private int scrollState;
    private int selectedPage;

    public LoopPageChangeListener(ViewPager vp) {
        this.viewPager = vp;
    }

    private void handleScrollState(int state) {
        if (state == 0) { // 停止滚动
            wrapIfNotSettling();
        }
    }

    private void loopToEdge() {
        // With 5 pages, resting on 0 jumps to 4 and resting on 4 jumps to 0.
        int lastIndex = viewPager.getAdapter().getCount() - 1;
        if (selectedPage == 0) {
            viewPager.setCurrentItem(lastIndex, false);
        } else if (selectedPage == lastIndex) {
            viewPager.setCurrentItem(0, false);
        }
    }

    private boolean isSettling() {
        return scrollState == ViewPager.SCROLL_STATE_SETTLING; // 手势动画过程中
    }

    private void wrapIfNotSettling() {
        if (!isSettling()) {
            loopToEdge();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The check runs before scrollState is updated, so isSettling sees the previous state.
        // Idle after settling does not wrap, while idle after dragging does.
        handleScrollState(state);
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // 不需要处理
    }

    @Override
    public void onPageSelected(int position) {
        selectedPage = position;
    }
}
