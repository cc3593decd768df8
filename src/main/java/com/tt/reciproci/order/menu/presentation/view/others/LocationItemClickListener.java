/*
 * Reports a clicked location item by its string id and integer type.
 */
package com.tt.reciproci.order.menu.presentation.view.others;

public interface LocationItemClickListener {

    void onLocationItemClick(String id, int type);
}
