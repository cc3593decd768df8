/*
 * Callback that passes the Country2 entry the user tapped in a list to its listener.
 */
package com.tt.main.ttcountrypicker.callback;

import country.Country2;

public interface OnItemClickListener {

    void onItemClick(Country2 country2);
}
