/*
 * Renders stores as rows of a dropdown list. It inflates store_dropdown_item only when no recycled
 * row is supplied, then fills in the store name and shows the divider on the first row only.
 */
package com.tt.reciproci.order.stores.presentation.view.adapter;

import com.tt.reciproci.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tt.reciproci.order.stores.data.model.Store;

import java.util.List;


public class StoreArrayAdapter extends ArrayAdapter<Store> {

    public StoreArrayAdapter(Context context, List<Store> users) {
        // Resource id 0 is passed because getView inflates its own layout instead of letting
        // ArrayAdapter fill a single text resource.
        super(context, 0, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Store store = getItem(position);
        // A recycled row is reused as is; inflating with attachToRoot false leaves attaching to
        // the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.store_dropdown_item, parent, false);
        }

        View view = convertView.findViewById(R.id.divider);

        // Both branches set visibility because a recycled row from position 0 can come back for a
        // later position with its divider still visible.
        if(position == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        ((TextView) convertView.findViewById(R.id.storeName)).setText(store.getStoreName());

        ImageView imageView = convertView.findViewById(R.id.storeImage);

        return convertView;
    }
}
