package com.tt.util.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Cover-flow look for a ViewPager: pages away from the centre shrink by up to `scale`, are pulled
 * towards the centre by `pagerMargin` less `sideOffset` and `spaceSize` per page of distance, and
 * turn by up to `rotationY` degrees.
 */
public class CoverFlow {

    private final float scale;
    private final float pagerMargin;
    private final float spaceSize;
    private final float rotationY;
    private final float sideOffset;

    private CoverFlow(Builder builder) {
        this.scale = builder.scale;
        this.pagerMargin = builder.pagerMargin;
        this.spaceSize = builder.spaceSize;
        this.rotationY = builder.rotationY;
        this.sideOffset = builder.sideOffset;
        if (builder.viewPager != null) {
            builder.viewPager.setPageTransformer(false, this::transformPage);
        }
    }

    private void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        if (scale != 0f) {
            float pageScale = 1f - scale * distance;
            page.setScaleX(pageScale);
            page.setScaleY(pageScale);
        }
        if (pagerMargin != 0f || sideOffset != 0f || spaceSize != 0f) {
            page.setTranslationX(-position * (pagerMargin - sideOffset - spaceSize));
        }
        if (rotationY != 0f) {
            page.setRotationY(-Math.signum(position) * rotationY * distance);
        }
    }

    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;
        private float rotationY;
        private float sideOffset;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder withViewPager(ViewPager viewPager) {
            return with(viewPager);
        }

        public Builder pager(ViewPager viewPager) {
            return with(viewPager);
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder margin(float pagerMargin) {
            return pagerMargin(pagerMargin);
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public Builder spacing(float spaceSize) {
            return spaceSize(spaceSize);
        }

        public Builder rotationY(float rotationY) {
            this.rotationY = rotationY;
            return this;
        }

        public Builder sideOffset(float sideOffset) {
            this.sideOffset = sideOffset;
            return this;
        }

        public Builder offset(float sideOffset) {
            return sideOffset(sideOffset);
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
