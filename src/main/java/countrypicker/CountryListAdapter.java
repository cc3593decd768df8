/*
 * RecyclerView adapter for a country picker that mixes String header rows and CountriesFlagModel
 * country rows in one list. Each row's type comes from the class of its item, and the type decides
 * which layout is inflated and which views the holder looks up. A search runs the Filter against
 * the full list kept in allItems and swaps in the matches as the displayed list. Tapping a country
 * writes its details into the hosting Activity's intent, sets RESULT_OK and finishes the Activity,
 * so the context passed in must be an Activity.
 */
package countrypicker;

import com.lanvilor.clubapparel.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.main.ttcountrypicker.model.CountriesFlagModel;
import com.tt.util.others.AppUtils;

import flags.FlagResolver;

import logging.Logger2;


import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.CountryViewHolder> implements Filterable {


    private Context context;
    /**
     * items is what the list shows and can be a filtered subset, while allItems stays the complete
     * list the filter searches. Both start as the same list object.
     */
    private List<Object> items;
    private List<Object> allItems;
    private List<Object> filteredItems;

    public CountryListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }


    /**
     * Returns the whole model plus its phone code, name code and name as separate extras, reusing
     * the Activity's own launch intent as the result data.
     */
    private void returnCountryResult(CountriesFlagModel result, View view) {
        Intent intent = ((Activity) context).getIntent();
        intent.putExtra("RESULT_MODEL",result);
        intent.putExtra("COUNTRY_PH_CODE", result.getPhoneCode());
        intent.putExtra("COUNTRY_NAME_CODE", result.getNameCode());
        intent.putExtra("COUNTRY_NAME", result.getName());
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must be non-null, since toString is called on it directly.
                String charString = constraint.toString();
                List<Object> filteredItems = new ArrayList<>();

                for (int i = 0; i < allItems.size(); i++) {

                    // Only country rows are matched, so header strings never appear in a filtered
                    // result. An empty query matches every country, because every string contains
                    // "".
                    if (allItems.get(i) instanceof CountriesFlagModel) {

                        // Matching is a case-insensitive substring test on either the name or the
                        // name code, e.g. the query "AR" matches "Argentina" by name as well as
                        // any country whose code contains "ar".
                        if (((CountriesFlagModel) allItems.get(i)).getName().toLowerCase().contains(charString.toLowerCase()) ||
                                ((CountriesFlagModel) allItems.get(i)).getNameCode().toLowerCase().contains(charString.toLowerCase())) {
                            filteredItems.add(allItems.get(i));
                        }

                    }


                }

                // Every filter searches the full list, so a shorter search widens the result again.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The rows shown now come from the filter output, while allItems keeps the full
                // list for the next search.
                filteredItems = (List) results.values;
                items = filteredItems;
                try{
                    // A failure while notifying is logged locally and sent to Crashlytics instead
                    // of being thrown. The message is logged only when it is present, but the
                    // exception is always recorded.
                    notifyDataSetChanged();
                }catch (Exception e){
                    if (e.getMessage()!=null) {
                        Logger2.log(CountryListAdapter.class.getSimpleName(),e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
        };
    }


    @Override
    public int getItemViewType(int position) {

        // 0: header row, 1: country row
        if (items.get(position) instanceof String) {

            return 0;
        } else {
            return 1;
        }
    }


    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder viewHolder = null;
        View v = null;

        // getItemViewType only returns 0 or 1, so each branch inflates its own layout and builds a
        // holder of the matching type.
        switch (viewType) {
            case 0: // header row
                v = LayoutInflater.from(context).inflate(R.layout.header_item, parent, false);
                viewHolder = new CountryViewHolder(v, viewType);

                break;
            case 1: // country row
                v = LayoutInflater.from(context).inflate(R.layout.country_item, parent, false);
                viewHolder = new CountryViewHolder(v, viewType);
        }

        return (CountryViewHolder) viewHolder;
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        switch (getItemViewType(position)) {

            case 0: // header row
                if(items.isEmpty()) {
                    holder.headerView.setVisibility(View.GONE);
                }else {
                    holder.headerView.setText(items.get(position).toString());
                }
                break;
            case 1: // country row
                final CountriesFlagModel result = (CountriesFlagModel) items.get(position);
                holder.nameView.setText(result.getName());
                holder.codeView.setText(result.getNameCode().toUpperCase());


                // When the app language is Arabic the plus sign goes after the code, e.g. code 971
                // shows as "971+" instead of "+971".
                if (AppUtils.getLanguage().equalsIgnoreCase("ar")) {
                    holder.dialCodeView.setText(result.getPhoneCode() + "+");
                }else {
                    holder.dialCodeView.setText("+" + result.getPhoneCode());
                }

                // FlagResolver turns the name code into the drawable resource id shown as the
                // flag.
                int resId = FlagResolver.getFlag(result.getNameCode());
                holder.flagView.setImageResource(resId);


                // Each bind sets a fresh listener that captures this row's model, so a recycled
                // holder returns the country it currently shows.
                holder.itemLayout.setOnClickListener((view -> {
                    returnCountryResult(result, view);
                }));
                break;
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * Replaces both the shown list and the searched list with the same new list. It does not call
     * notifyDataSetChanged, so the caller must refresh the view.
     */
    public void setItems(List<Object> countriesFlags) {
        this.items = countriesFlags;
        this.allItems = countriesFlags;
    }

    /**
     * One holder class serves both row types. The constructor fills only the views for its type,
     * so a header holder has null country views and a country holder has a null headerView.
     */
    public class CountryViewHolder extends RecyclerView.ViewHolder  {

        private TextView codeView;
        private TextView nameView;
        private TextView dialCodeView;
        private ImageView flagView;
        private RelativeLayout itemLayout;

        private TextView headerView;


        public CountryViewHolder(View itemView, int viewType) {
            super(itemView);


            switch (viewType) {

                case 0: // header row

                    this.headerView = itemView.findViewById(R.id.headerText);

                    break;

                case 1: // country row

                    this.codeView = itemView.findViewById(R.id.codeText);
                    this.nameView = itemView.findViewById(R.id.nameText);
                    this.dialCodeView = itemView.findViewById(R.id.dialCodeText);
                    this.flagView = itemView.findViewById(R.id.flagImage);
                    this.itemLayout = itemView.findViewById(R.id.rowLayout);

                    break;
            }
        }


    }

}
