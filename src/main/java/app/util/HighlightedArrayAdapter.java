/*
 * Dropdown adapter that shows each string in a row_address_type row and colors the row matching
 * the selected string, ignoring case, in colorPrimary, with all others in black.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tt.reciproci.R;

import java.util.Arrays;
import java.util.List;

public class HighlightedArrayAdapter extends ArrayAdapter {
    private Context context;
    private List<String> items;
    private String selectedItem;
    private LayoutInflater inflater;

    public HighlightedArrayAdapter(Context context, int textViewResourceId, String[] objects, String selected) {
        super(context, textViewResourceId, Arrays.asList(objects));
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedItem = selected;
        this.items = Arrays.asList(objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call without reusing convertView; selectedItem must be
        // non-null for the comparison below.
        View row = inflater.inflate(R.layout.row_address_type, null, true);
        TextView textView = row.findViewById(R.id.item_text);
        textView.setText(items.get(position));

        if (selectedItem.equalsIgnoreCase(items.get(position))) {
            textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else
            textView.setTextColor(context.getResources().getColor(R.color.black));
        return row;
    }
}
