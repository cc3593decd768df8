/*
 * Shows product images for a brand directory in a RecyclerView and filters them by name or
 * keywords. String entries in the list are letter headers, and RecentBrand or Brand entries are
 * tappable brand rows. The Filter builds a result in performFiltering, and publishResults then
 * replaces items with it and redraws, so later binds, clicks and sticky-header lookups read the
 * filtered list. The hosting context must implement BrandDetailInterface and be an Activity.
 * currentLetter carries the last matched recent brand name between loop steps so that a Brand with
 * the same name is skipped.
 */
package com.lanvilor.clubapparel.brand.presentation.view.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.Brand;
import com.lanvilor.clubapparel.brand.model.response.RecentBrand;
import com.tt.util.stickyRecycler.StickyHeaderHandler;

import analytics.ProductEventLogger;
import image.ImageLoader;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class AllBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderHandler, Filterable {

    /**
     * Mixed list of String headers and RecentBrand or Brand rows that every adapter method reads.
     * publishResults and setItems replace it, so after a filter it holds only the matched brands.
     */
    private List<Object> items;
    /**
     * Latest filter result. On an empty query it is the same list object as items, not a copy.
     */
    private List<Object> filteredItems;
    private BrandDetailInterface detailListener;
    private Context context;
    /**
     * Despite the name, it holds a lowercased brand name. It is the last RecentBrand that matched
     * in performFiltering and is used to skip a later Brand with that same name.
     */
    private String currentLetter;
    /**
     * Becomes true the first time a filter returns at least one brand. It is reported with each
     * click so the host can tell that the position refers to a filtered list.
     */
    private boolean hasFilteredResults=false;

    public interface ClickListener {

    }

    /**
     * Implemented by the hosting context. It receives the clicked adapter position together with
     * hasFilteredResults so it can resolve the position against the right list.
     */
    public  interface  BrandDetailInterface{
        void onBrandClicked(int position,boolean hasFilteredResult);
    }

    /**
     * The context is cast to BrandDetailInterface, so a context that does not implement it fails
     * with ClassCastException at construction. The list is kept by reference.
     */
    public AllBrandAdapter(Context context, List<Object> modelList) {
        this.context = context;
        detailListener = (BrandDetailInterface) context;
        this.items = modelList;
    }

    /**
     * Returns the current items list, which after filtering holds no String headers.
     */
    @Override
    public List<?> getAdapterData() {
        return items;
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {

        private final TextView letterView;

        TitleViewHolder(View itemView) {
            super(itemView);

            letterView = itemView.findViewById(R.id.textBrandLetter);
        }
    }

    class BrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView brandImage;
        private TextView brandNameView;

        @Override
        public void onClick(View v) {

            // Resolves the brand id from whichever row type sits at the clicked position in the
            // current, possibly filtered, items. An entry of neither brand type logs an empty id.
            if (v.getId() == itemView.getId()) {
                String brandId="";
                if (items.get(getAdapterPosition()) instanceof RecentBrand){
                    brandId=String.valueOf(((RecentBrand)items.get(getAdapterPosition())).getBrandId());
                } else if(items.get(getAdapterPosition()) instanceof Brand){
                    brandId= String.valueOf(((Brand)items.get(getAdapterPosition())).getBrandId());
                }
                ProductEventLogger.logEvent(context, "Brands_Visited", brandId, "", "", "", "", "", "", "");
                detailListener.onBrandClicked(getAdapterPosition(),hasFilteredResults);
            }

        }

        private BrandViewHolder(View itemView) {
            super(itemView);
            brandImage = itemView.findViewById(R.id.brand_imageView);
            brandNameView = itemView.findViewById(R.id.txt_vw_brand_image_name);
            itemView.setOnClickListener(BrandViewHolder.this);


        }

    }

    @Override
    public Filter getFilter() {
        // A new Filter object is returned on each call, and both of its steps write the adapter's
        // fields directly.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                String queryText = query.toString();
                // An empty query republishes items as it is at that moment.
                if (queryText.isEmpty()) {
                    filteredItems = items;
                } else {
                    // Only brand rows are copied into the result, so headers disappear from the
                    // filtered view. The loop scans items in order, which the duplicate check on
                    // currentLetter relies on.
                    List<Object> filteredList = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof RecentBrand) {
                            RecentBrand recentBrand = (RecentBrand) items.get(i);

                            String searchableName = recentBrand.getBrandName();
                            boolean isFound = false;
                            // A null brand name makes equalsIgnoreCase throw; the catch logs it,
                            // leaves isFound false, and the null check below then skips the row.
                            // Example: name "Levi's" and query "levis" differ, so the apostrophe
                            // is dropped and "levis" matches.
                            try {
                                // Drop apostrophes from the brand name before comparing it with the query.
                                if (!searchableName.equalsIgnoreCase(queryText)) {
                                    if(searchableName.contains("'")){
                                        searchableName = searchableName.replace("'", "");

                                    }
                                }
                                // Compare in lowercase
                                if (searchableName.toLowerCase().contains(queryText.toLowerCase())) {
                                    isFound = true;

                                } else {
                                    isFound = false;
                                }
                            } catch (Exception e) {
                                Logger2.log(AllBrandAdapter.class, e.getMessage());
                                isFound = false;
                            }

                            // A recent brand matches on its name or apostrophe-free name first,
                            // and otherwise on its keywords.
                            if (recentBrand.getBrandName() != null) {
                                if (recentBrand.getBrandName().toLowerCase().contains(queryText.toLowerCase()) || isFound) {
                                    // Remembering the lowercase name lets the Brand branch below
                                    // skip a Brand whose name equals this one.
                                    currentLetter=recentBrand.getBrandName().toLowerCase();
                                    // walk back to the section header of this brand
                                    for (int d = i; d >= 0 && !(items.get(d) instanceof String); d--) {
                                    }
                                    filteredList.add(recentBrand);
                                } else if (recentBrand.getKeywords().toLowerCase().contains(queryText.toLowerCase())) {
                                    currentLetter=recentBrand.getBrandName().toLowerCase();
                                    for (int d = i; d >= 0 && !(items.get(d) instanceof String); d--) {
                                    }
                                    filteredList.add(recentBrand);
                                }
                            }
                        } else if (items.get(i) instanceof Brand) {


                            Brand brand = (Brand) items.get(i);
                            // Example: a matching RecentBrand "Nike" sets currentLetter to "nike".
                            // A following Brand "Nike" is then skipped, while a Brand "Nikon" is
                            // kept if its name or keywords contain the query.
                            if ((currentLetter == null || !currentLetter.equals(brand.getBrandName().toLowerCase()))
                                    && brand.getBrandName() != null
                                    && (brand.getBrandName().toLowerCase().contains(queryText.toLowerCase())
                                    || brand.getKeywords().toLowerCase().contains(queryText.toLowerCase()))) {
                                for (int d = i; d >= 0 && !(items.get(d) instanceof String); d--) {
                                }
                                filteredList.add(brand);
                            }

                        }
                    }
                    // Only a non-empty result sets the flag; an empty result leaves it as it was.
                    if(!filteredList.isEmpty()){
                        hasFilteredResults=true;
                    }
                 // The result is kept aside here; publishResults swaps it into items on the UI
                 // thread and triggers the redraw.
                 filteredItems=filteredList;
                }

                // The result reaches publishResults through FilterResults.values as the same list
                // object.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering, so items is replaced here and
                // notifyDataSetChanged redraws from it.
                filteredItems = (List<Object>) results.values;
                items = filteredItems;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 marks a String header and 1 any other entry. onCreateViewHolder picks its
        // layout from this value.
        return items.get(position) instanceof String ? 0 : 1;
    }

    public String getCurrentLetter() {
        return currentLetter;
    }


    /**
     * Replaces items without notifying, so the caller must trigger a redraw afterwards.
     */
    public void setItems(List<Object> items) {
        this.items=items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof BrandViewHolder) {
            BrandViewHolder viewHolder = (BrandViewHolder) holder;
            String urlImage = "";
            String brandName = "";
            // An entry of neither brand type leaves the image URL and name empty.
            if (items.get(position) instanceof RecentBrand) {
                urlImage = ((RecentBrand) items.get(position)).getBrandIconUrl();
                brandName = ((RecentBrand) items.get(position)).getBrandName();
            } else if (items.get(position) instanceof Brand) {
                urlImage = ((Brand) items.get(position)).getBrandIconUrl();
                brandName = ((Brand) items.get(position)).getBrandName();
            }
            viewHolder.brandImage.setScaleType(ImageView.ScaleType.FIT_XY);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.brandImage.setClipToOutline(true);
                }
            } catch (Exception e) {
                Logger2.log(AllBrandAdapter.class, e.getMessage());
            }
            // The context is cast to Activity for the image loader, so the adapter must be created
            // with an Activity.
            ImageLoader.loadImage((Activity) context, urlImage, viewHolder.brandImage);
            viewHolder.brandNameView.setText(brandName);

            // Each bind, including rebinding while scrolling, replays a 500 ms entry animation.
            // The row slides up 50 pixels into place while its height scales from 0 to 1.
            PropertyValuesHolder animPropHolder = PropertyValuesHolder.ofFloat("translationY", 50, 0);
            PropertyValuesHolder animPropHolder2 = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(viewHolder.itemView, animPropHolder, animPropHolder2);
            objectAnimator.setDuration(500);
            objectAnimator.start();

        } else if (holder instanceof TitleViewHolder) {
            try {
                TitleViewHolder viewHolder = (TitleViewHolder) holder;
                // A header position must hold a String. A failed cast or lookup is caught and
                // logged so one bad header does not stop binding.
                String letter = (String) items.get(position);
                if (items.isEmpty()) {
                    viewHolder.itemView.setVisibility(View.GONE);
                } else {
                    viewHolder.itemView.setVisibility(View.VISIBLE);

                }
                viewHolder.letterView.setText(letter);
            } catch (Exception e) {
                Logger2.log(AllBrandAdapter.class, e.getMessage());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 from getItemViewType gets the header layout; every other type gets a brand row.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_title_header, parent, false);
            return new TitleViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_recycler_view_item, parent, false);
            return new BrandViewHolder(v);
        }
    }

    public void setCurrentLetter(String currentLetter) {
        this.currentLetter=currentLetter;
    }
}
