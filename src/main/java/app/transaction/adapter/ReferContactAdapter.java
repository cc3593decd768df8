/*
 * Lists contacts from a sorted name-to-value map as rows with an initial, a name and a check mark,
 * and supports search and multi-select. Names are taken from the map's keys in sorted order and
 * can be narrowed by a case-insensitive filter that always starts again from the full map. A tap
 * toggles the contact in both the per-adapter selectedContacts and the static allSelectedContacts.
 * Binding shows the check mark from allSelectedContacts, so marks persist across filtering and
 * across adapter instances. Each position is reported as its own view type, so RecyclerView reuses
 * a holder only for the same position.
 */
package app.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import fonts.FontUtils;
import logging.Logger2;

public class ReferContactAdapter extends RecyclerView.Adapter<ReferContactAdapter.ContactViewHolder> implements Filterable {
    private Context context;
    /**
     * Names currently shown; filtering and setContactNames replace this list, and positions index
     * into it.
     */
    private ArrayList<String> contactNames = new ArrayList<>();
    private ArrayList<String> filteredNames = new ArrayList<>();
    private TreeMap<String, String> contactMap = new TreeMap<>();
    /**
     * Selections made through this adapter instance only, returned by getSelectedContacts.
     */
    private TreeMap<String, String> selectedContacts = new TreeMap<>();
    // selection shared by all instances, so it survives rebinding and filtering
    public static TreeMap<String, String> allSelectedContacts = new TreeMap<>();

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkView;
        private TextView nameView;
        private TextView initialView;
        private RelativeLayout rowLayout;

        public ContactViewHolder(View row) {
            super(row);
            nameView = row.findViewById(R.id.txt_vw_contact_name);
            nameView.setTypeface(FontUtils.getTypeface(context));
            initialView = row.findViewById(R.id.txt_vw_contact_initial);
            initialView.setTypeface(FontUtils.getTypeface(context));
            checkView = row.findViewById(R.id.img_view_selected);
            rowLayout = row.findViewById(R.id.rel_lay_list_row);
        }
    }

    /**
     * The map must actually be a TreeMap or the cast fails; names keep the map's sorted key order.
     */
    public ReferContactAdapter(Context context, SortedMap<String, String> contactMap) {
        this.context = context;
        this.contactMap = (TreeMap<String, String>) contactMap;
        this.contactNames = new ArrayList<>(contactMap.keySet());
    }

    /**
     * Looks up the contact's value in the full map by name, so the result is the same whether or
     * not the list is filtered.
     */
    private void onContactClick(int position, ContactViewHolder holder, View view) {
        if(!selectedContacts.containsKey(contactNames.get(position))) {
            selectedContacts.put(contactNames.get(position), contactMap.get(contactNames.get(position)));
            holder.checkView.setVisibility(View.VISIBLE);
            allSelectedContacts.put(contactNames.get(position), contactMap.get(contactNames.get(position)));
        } else {
            selectedContacts.remove(contactNames.get(position));
            holder.checkView.setVisibility(View.INVISIBLE);
            allSelectedContacts.remove(contactNames.get(position));
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String inputSearchString = charSequence.toString();
                // Starts from all map keys each time, so narrowing and widening a search both
                // work. For example, with "Alice", "Bob" and "Carl", the query "A" yields "Alice"
                // and "Carl".
                ArrayList<String> allNames = new ArrayList<>(contactMap.keySet());
                ArrayList<String> resultNames;

                // An empty query matches every contact name.
                if (inputSearchString.isEmpty()) {
                    resultNames = allNames;
                } else {
                    ArrayList<String> filteredList = new ArrayList<>();

                    // Any exception while matching is logged, and the matches collected before it
                    // are still published.
                    try {
                        for (int i = 0; i < allNames.size(); i++) {
                            if (allNames.get(i).toLowerCase().contains(inputSearchString.toLowerCase())) {
                                filteredList.add(allNames.get(i));
                            }
                        }
                    } catch (Exception e) {
                        Logger2.logError(ReferContactAdapter.class, e.getMessage());
                    }

                    resultNames = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultNames;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list with the result; the full map is unchanged, so later
                // searches still see every contact.
                filteredNames = (ArrayList<String>) filterResults.values;
                contactNames = filteredNames;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return contactNames.size();
    }

    public List getContactNames() {
        return this.contactNames;
    }

    public TreeMap<String, String> getSelectedContacts() {
        return selectedContacts;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        try {
            // Binding errors, such as substring failing on an empty name, are caught and logged
            // instead of crashing the list.
            if (!contactNames.isEmpty()) {
                holder.nameView.setText(contactNames.get(position));
                // The initial is the first character of the name as stored, with its case
                // unchanged.
                holder.initialView.setText(contactNames.get(position).substring(0, 1));

                try {
                    // Reads the static set rather than selectedContacts, so a contact selected
                    // through another instance also shows as checked.
                    if (allSelectedContacts.containsKey(contactNames.get(position)))
                        holder.checkView.setVisibility(View.VISIBLE);
                    else
                        holder.checkView.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    Logger2.logError(ReferContactAdapter.class, e.getMessage());
                }
                // The position is captured at bind time; after a filter, notifyDataSetChanged
                // rebinds rows so listeners match the new list.
                holder.rowLayout.setOnClickListener(v -> onContactClick(position, holder, v));
            }
        } catch (Exception e) {
            Logger2.logError(ReferContactAdapter.class, e.getMessage());
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View returnView;
        final LayoutInflater inflater = LayoutInflater.from(context);
        returnView = inflater.inflate(R.layout.refer_earn_transaction_row, parent, false);
        return new ContactViewHolder(returnView);
    }

    /**
     * Does not notify the adapter, so the caller must refresh the view after changing the names.
     */
    public void setContactNames(ArrayList<String> contactNames) {
        this.contactNames = contactNames;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is never recycled into
     * a different position and no stale check mark can carry over.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
