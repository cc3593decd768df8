/*
 * Reports the id of an add-on group whose maximum count was reached.
 */
package com.tt.reciproci.order.menu.presentation.view.others;

public interface CustomisationMaxCountCallBack {

    void onMaxCountReached(int groupId);
}
