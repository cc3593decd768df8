package com.tt.reciproci.core.util.others;

import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.util.AttributeSet;

public class DetailsTransition extends TransitionSet {
    public DetailsTransition() {
        init();
    }

    /**
     * This constructor allows us to use this transition in Xml
     */
    public DetailsTransition(Context context, AttributeSet attrs) {
        // The superclass reads the XML attributes first, and init then forces the ordering to
        // together.
        super(context, attrs);
        init();
    }

    private void init() {
        // Runs all three transitions at the same time rather than one after another. addTransition
        // returns the set, which allows the chaining.
        setOrdering(ORDERING_TOGETHER);

        // Here we use chaining to add transitions to the TransitionSet
        addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform())
                .addTransition(new ChangeBounds());
    }
}
