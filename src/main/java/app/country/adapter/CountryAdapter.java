/*
 * Shows a list of Country2 entries as RecyclerView rows, each inflated from country_item and
 * filled in onBindViewHolder with a name, the upper-cased code, the dial code and a flag drawable
 * looked up by name. Two flags fixed at construction choose the name language and whether header
 * labels appear. selectedPosition, set from outside, marks a second header row. Row clicks go
 * through onItemClicked to the listener given by setOnItemClickListener, which must be set before
 * any row is tapped.
 */
package app.country.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.main.ttcountrypicker.callback.OnItemClickListener;

import country.Country2;

import com.lanvilor.clubapparel.R;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ItemViewHolder> {


    private List<Country2> countries;
    private Context context;
    private OnItemClickListener listener;
    /**
     * compactMode chooses the Arabic name for the main text; showExtra turns the header labels on.
     */
    private boolean compactMode, showExtra;
    /**
     * Row that gets the headerSelected label; it defaults to 0, where the headerTop label takes
     * precedence.
     */
    private int selectedPosition = 0;

    /**
     * Public constructor
     *
     * @param context  Passed context
     * @param countries Passed countries list
     * @param compact  Passed state of style
     */
    public CountryAdapter(Context context, List<Country2> countries, boolean compact,boolean showExtra) {
        this.context = context;
        this.countries = countries;
        this.compactMode = compact;
        this.showExtra = showExtra;
    }

    private int countItems() {
        return countries.size();
    }

    private void onItemClicked(int position, View view) {
        // There is no null check, so setOnItemClickListener must have run before a click; position
        // is the value captured when the row was bound.
        listener.onItemClick(countries.get(position));
    }

    @Override
    public int getItemViewType(int position) {
            return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row;
            row = LayoutInflater.from(context).inflate(R.layout.country_item, parent, false);

        return new ItemViewHolder(row);
    }
    /**
     * Updates the content of the RecyclerView.ViewHolder at a given position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Country2 country = countries.get(position);

        // Code for Header
        if (position == 0 || position == selectedPosition) {

            // Headers appear only when showExtra is set. With selectedPosition 5, row 0 shows
            // headerTop, row 5 shows headerSelected and every other row hides the header.
            if (showExtra) {
                holder.headerText.setVisibility(View.VISIBLE);
                if (position == 0)
                    holder.headerText.setText(R.string.headerTop);
                else
                    holder.headerText.setText(R.string.headerSelected);
            } else {
                // Both non-header paths set GONE because a recycled holder may still show the
                // header from an earlier row.
                holder.headerText.setVisibility(View.GONE);
            }

        } else
            holder.headerText.setVisibility(View.GONE);

        // The secondary name line is hidden in both modes; compact mode shows getNameAr as the
        // main text, otherwise getNameEn is shown.
        if (compactMode) {
            holder.subNameText.setVisibility(View.GONE);
            holder.nameText.setText(country.getNameAr());
            holder.subNameText.setText(country.getNameEn());

        } else {
            holder.subNameText.setVisibility(View.GONE);
            holder.nameText.setText(country.getNameEn());

        }

        holder.codeText.setText(country.getCountryCode().toUpperCase());
        if (!compactMode)
            holder.dialCodeText.setText(country.getDialCode());
        else holder.dialCodeText.setText(country.getDialCode());

        // The flag drawable is found by resource name: the lower-cased flag code is looked up in
        // the app package, and getIdentifier returns 0 when no drawable has that name.
        int drawableResourceId = context.getResources().getIdentifier(country.getFlagCode().toLowerCase(), "drawable", context.getPackageName());
        holder.flagImage.setImageResource(drawableResourceId);
        // The resolved resource id is written back onto the Country2 object, so binding a row
        // changes the shared list item.
        country.setIndex(drawableResourceId);
        holder.rowLayout.setOnClickListener(view -> onItemClicked(position, view));
    }


    @Override
    public int getItemCount() {
        return countItems();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView codeText, nameText, dialCodeText, headerText;
        private LinearLayout headerLayout;
        private TextView subNameText;
        private ImageView flagImage;
        private LinearLayout rowLayout;


        public ItemViewHolder(View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.tvCode);
            nameText = itemView.findViewById(R.id.tvName);
            dialCodeText = itemView.findViewById(R.id.tvDialCode);
            flagImage = itemView.findViewById(R.id.ivFlag);
            headerLayout = itemView.findViewById(R.id.llHeader);
            subNameText = itemView.findViewById(R.id.tvSubName);
            headerText = itemView.findViewById(R.id.tvHeader);
            rowLayout = itemView.findViewById(R.id.llRow);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * This method is used for set header position
     */
    public void setSelectedPosition(int position) {
        // This only stores the value; a row shows its new header the next time it is bound.
        selectedPosition = position;
    }
}
