/*
 * Shows a mixed list of section-header strings and country entries, lets the user narrow it by
 * typing, and returns the chosen country to the calling screen. The list being shown is held in
 * items, while allItems keeps the full list so that each filter starts from every entry. A String
 * item becomes a header row (type 0) and any other item becomes a country row (type 1). That type
 * decides both the inflated layout and which views the holder looks up. Tapping a country row puts
 * its phone code, name code and name into a result intent and finishes the hosting activity, so
 * the context must be an Activity.
 */
package country.picker;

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

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.loginregistration.model.response.CountriesFlagModel;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.EnterNumberActivity;
import com.lanvilor.clubapparel.profile.presentation.view.activity.EditPhoneActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import flags.FlagResolver;
import logging.Logger2;
import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class CountryPickerAdapter extends RecyclerView.Adapter<CountryPickerAdapter.CountryViewHolder>
        implements Filterable {
    private Context context;
    private List<Object> items;
    private boolean fromRegistration;
    private List<Object> filteredItems;
    /**
     * Filter runs performFiltering off the main thread while setItems writes this field on the
     * caller's thread, so volatile makes the latest assignment visible to the filter.
     */
    private volatile List<Object> allItems;

    /**
     * Both items and allItems start as the same list reference, so the first filter searches
     * exactly what was passed in.
     */
    public CountryPickerAdapter(Context context, List<Object> items, boolean fromRegistration) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.fromRegistration = fromRegistration;
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        private TextView headerText, nameCodeText, nameText, phoneCodeText;
        private ImageView flagImage;
        private RelativeLayout mainLayout;

        /**
         * Only the views of the given type are looked up and the rest stay null, so a holder must
         * only be bound to items of the type it was created with.
         */
        public CountryViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0)
                headerText = itemView.findViewById(R.id.txt_type_header);
            else if (viewType == 1) {
                nameCodeText = itemView.findViewById(R.id.txt_vw_country_name_code);
                nameText = itemView.findViewById(R.id.txt_vw_country_name);
                phoneCodeText = itemView.findViewById(R.id.txt_vw_ph_code);
                flagImage = itemView.findViewById(R.id.img_vw_flag);
                mainLayout = itemView.findViewById(R.id.rel_lay_main);
            }
        }
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // A header row shows its String item as its text.
            if (items.isEmpty())
                holder.headerText.setVisibility(View.GONE);
            else
                holder.headerText.setText(items.get(position).toString());
        } else {
            CountriesFlagModel model = (CountriesFlagModel) items.get(position);
            holder.nameText.setText(model.getName());
            holder.nameCodeText.setText(model.getNameCode().toUpperCase());
            // For the Arabic language code the plus sign is placed after the digits, so phone code
            // 971 shows as "971+" instead of "+971".
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar"))
                holder.phoneCodeText.setText(model.getPhoneCode() + "+");
            else
                holder.phoneCodeText.setText("+" + model.getPhoneCode());
            int resId = FlagResolver.getFlagResource(model.getNameCode());
            holder.flagImage.setImageResource(resId);
            // The listener is reset on every bind, so a recycled row always selects the model it
            // currently shows.
            holder.mainLayout.setOnClickListener(view -> {
                selectCountry(model, view);
            });
        }
    }

    /**
     * The result intent goes back to whichever activity started this one, which reads the three
     * extras below, and the context is cast to Activity here.
     */
    private void selectCountry(CountriesFlagModel model, View view) {
        Intent intent;
        if (fromRegistration)
            intent = new Intent(context, EnterNumberActivity.class);
        else
            intent = new Intent(context, EditPhoneActivity.class);
        intent.putExtra("COUNTRY_PH_CODE", model.getPhoneCode());
        intent.putExtra("COUNTRY_NAME_CODE", model.getNameCode());
        intent.putExtra("COUNTRY_NAME", model.getName());
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the header layout and type 1 the country row layout, each without
        // attaching it to the parent, as RecyclerView requires.
        switch (viewType) {
            case 0: {
                View row = LayoutInflater
                        .from(context)
                        .inflate(R.layout.country_selection_type_header, parent, false);
                return new CountryViewHolder(row, viewType);
            }
            case 1: {
                View row = LayoutInflater
                        .from(context)
                        .inflate(R.layout.frequent_used_countries_adapter, parent, false);
                return new CountryViewHolder(row, viewType);
            }
            default:
                return null;
        }
    }

    // String items are section headers, everything else is a country row
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof String)
            return 0;
        else
            return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring test on the name or name code, so "ae"
                // keeps a country whose name code is AE. String headers are never copied, so a
                // filtered list holds only country rows, and an empty query keeps every country
                // but drops all headers.
                String charString = constraint.toString();
                // The field is read once into a local, so a concurrent setItems cannot switch
                // lists partway through the loop.
                List<Object> source = allItems;
                filteredItems = new ArrayList<>();
                for (int i = 0; i < source.size(); i++) {
                    if (source.get(i) instanceof CountriesFlagModel) {
                        if (((CountriesFlagModel) source.get(i))
                                .getName()
                                .toLowerCase()
                                .contains(charString.toLowerCase())
                                || ((CountriesFlagModel) source.get(i))
                                .getNameCode()
                                .toLowerCase()
                                .contains(charString.toLowerCase())) {
                            filteredItems.add(source.get(i));
                        }
                    }
                }
                // The adapter's list is replaced by the result when it is published, and the next
                // filter runs over the full list again.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the displayed list is replaced; allItems keeps the full list for the next
                // query.
                filteredItems = (List<Object>) results.values;
                items = (List<Object>) results.values;
                // An exception from notifyDataSetChanged is logged and reported to Crashlytics,
                // with its message added only when it is non-null, rather than being thrown.
                try {
                    notifyDataSetChanged();
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(CountryPickerAdapter.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        };
    }

    /**
     * Returns the list currently shown, which after a published filter is the filtered result.
     */
    public List<Object> getItems() {
        return items;
    }

    /**
     * Resets both the shown and the full list, which discards any active filter. The adapter is
     * not notified here, so the caller must refresh it.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        this.allItems = items;
    }
}
