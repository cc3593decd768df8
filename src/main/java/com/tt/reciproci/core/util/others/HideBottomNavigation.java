/*
 * Two-method contract; implementers define what hide and onClose do.
 */
package com.tt.reciproci.core.util.others;

public interface HideBottomNavigation {

    void hide();
    void onClose();
}
