/*
 * Shows one chip per city and, on a tap, swaps the adapter of the mall list that AllStoresActivity
 * holds. selectedPosition is the only state. selectCity updates it, builds a new MallAdapter for
 * either the tapped city or all cities, and then redraws every chip so the highlight moves.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.store.model.response.CityMallsModel;
import com.lanvilor.clubapparel.store.presentation.view.activity.AllStoresActivity;

import fonts.FontUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The city chips above the malls list. Tapping a chip shows only that city's malls in
 * AllStoresActivity's mall list; tapping the selected chip again shows every mall.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    private final Context context;
    private final List<CityMallsModel.City> cities;
    private final boolean fromBrands;
    /**
     * NO_POSITION means no chip is highlighted and the mall list holds the malls of every city.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public CityAdapter(Context context, List<CityMallsModel.City> cities, boolean fromBrands) {
        this.context = context;
        this.cities = cities;
        this.fromBrands = fromBrands;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.city_filter_item_layout, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        CityMallsModel.City city = cities.get(position);
        holder.cityName.setText(city.getCityName());
        // The selected chip gets an orange background with black text; the others get grey with
        // white text.
        boolean selected = position == selectedPosition;
        holder.cityName.setBackgroundResource(selected ? R.drawable.rounded_corner_orange : R.drawable.rounded_corner_grey);
        holder.cityName.setTextColor(context.getResources().getColor(selected ? R.color.black : R.color.white));
        // The position is read at tap time, because the one passed to bind can be stale after the
        // list changes.
        holder.cityName.setOnClickListener(view -> selectCity(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    private void selectCity(int position) {
        // A holder that is being removed reports NO_POSITION, so its tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView mallRecycler = AllStoresActivity.getMallRecycler();
        // Without the mall list from AllStoresActivity nothing changes, not even the highlight.
        if (mallRecycler == null) {
            return;
        }
        MallAdapter mallAdapter;
        // A second tap on the selected chip clears the filter. For example, with city A (2 malls)
        // and city B (3 malls) and B selected, tapping B again shows all 5 malls.
        if (position == selectedPosition) {
            selectedPosition = RecyclerView.NO_POSITION;
            List<CityMallsModel.Mall> malls = new ArrayList<>();
            for (CityMallsModel.City city : cities) {
                if (city.getMalls() != null) {
                    malls.addAll(city.getMalls());
                }
            }
            // The combined list passes the first city's id as its fallback city id. The list is
            // not empty here, because a chip was tapped.
            mallAdapter = new MallAdapter(context, malls, fromBrands, cities.get(0).getCityId());
        } else {
            selectedPosition = position;
            CityMallsModel.City city = cities.get(position);
            // A city whose malls are null gets an empty list, so the mall list shows no rows.
            mallAdapter = new MallAdapter(context, city.getMalls() != null ? city.getMalls() : new ArrayList<>(), fromBrands, city.getCityId());
        }
        // The layout manager and animator are replaced together with the adapter on every tap.
        mallRecycler.setLayoutManager(new LinearLayoutManager(context));
        mallRecycler.setItemAnimator(new DefaultItemAnimator());
        mallRecycler.setAdapter(mallAdapter);
        // All chips are redrawn so that the previously selected one loses its highlight.
        notifyDataSetChanged();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        private final TextView cityName;

        public CityViewHolder(View view) {
            super(view);
            cityName = view.findViewById(R.id.txt_vw_city_name);
            cityName.setTypeface(FontUtils.getTypeface(context));
        }
    }
}
