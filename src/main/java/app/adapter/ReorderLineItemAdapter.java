/*
 * Lists the line items of a reorder. Each row binds the item to its layout, then sets a food-type
 * icon, a "quantity × name" title, a summary of add-ons and the net price. The add-on text is
 * built per add-on and depends on the device language: under Arabic, names are wrapped in Unicode
 * left-to-right embedding marks, prices come first, and when no add-on takes the special
 * zero-price path the result is regrouped two add-ons per line. The flags expanded and
 * hasZeroPriceAddOn are adapter fields shared by every holder, so the value left by one bind
 * carries into the next.
 */
package app.adapter;

import com.lanvilor.clubapparel.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tt.reciproci.payment_gateway.data.model.response.AddOnBean;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem;

import app.util.AppUtils;
import app.util.AppUtils2;

import app.databinding2.ReorderItemBinding;

import com.tt.reciproci.BR;

import java.util.List;

public class ReorderLineItemAdapter extends RecyclerView.Adapter<ReorderLineItemAdapter.ReorderItemViewHolder> {

    private List<ReorderLineItem> items;
    private Context context;
    private boolean showPrice;


    public ReorderLineItemAdapter(List<ReorderLineItem> items, Context context, Boolean show) {
        this.items = items;
        this.context = context;
        this.showPrice = show;
    }

    /**
     * A null type hides the view and returns. "veg", "nonveg" and "egg" are matched
     * case-insensitively, and any other string falls back to the veg icon.
     */
    public static void loadImage(ImageView imageView, String image) {

        if (image == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        int imageId = R.drawable.ic_veg;
        if (image.toLowerCase().equalsIgnoreCase("veg")) {
            imageId = R.drawable.ic_veg;
        } else if (image.toLowerCase().equalsIgnoreCase("nonveg")) {
            imageId = R.drawable.ic_non_veg;
        } else if (image.toLowerCase().equalsIgnoreCase("egg")) {
            imageId = R.drawable.ic_egg;
        }

        // The same drawable is used as the load target, the error image and the placeholder, so
        // the view shows that icon in every case.
        RequestBuilder imageRequest = Glide.with(imageView.getContext()).load(imageId).error(imageId).placeholder(imageId)

                .priority(Priority.IMMEDIATE).dontAnimate().fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        imageRequest.into(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReorderItemViewHolder holder, int position) {
        // The adapter position indexes the list directly; items must not be null because
        // getItemCount calls size() on it.
        holder.bindItem(items.get(position), position);
    }

    @NonNull
    @Override
    public ReorderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ReorderItemBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.item_order_detail, parent,
                false);
        return new ReorderItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * These flags live on the adapter rather than on the holder, so all rows read and write the
     * same two values.
     */
    boolean expanded = false;
    boolean hasZeroPriceAddOn = false;
    public class ReorderItemViewHolder extends RecyclerView.ViewHolder {
        public ReorderItemViewHolder(@NonNull ReorderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        ReorderItemBinding binding;

        @SuppressLint
                ({"SetTextI18n"})
        public void bindItem(ReorderLineItem item, int position) {
            // executePendingBindings applies the item's bindings now, before the manual text and
            // visibility changes that follow.
            binding.setVariable(BR.item, item);
            binding.executePendingBindings();
            if (item.getProductType() != null)
                loadImage(binding.productImage, item.getProductType());

            // Price visibility is only ever switched on here, never hidden.
            if (showPrice)
                binding.priceText.setVisibility(View.VISIBLE);

            if (item.getProductName() != null) {
                // For example, quantity "2" and name "Latte" give "2 × Latte". Names longer than
                // 20 characters get a width of 8 ems.
                String name = item.getQuantity() != null ? item.getQuantity() + " \u00D7 " + item.getProductName() : item.getProductName();
                if (name.length() > 20)
                    binding.nameText.setEms(8);
                binding.nameText.setText(name);
            }
            StringBuilder stringBuilder = new StringBuilder();
            // getAddOnBean() must return a non-null list; an empty list hides the add-on text.
            if (item.getAddOnBean().size() > 0) {
                if (AppUtils.getDeviceLanguage().equalsIgnoreCase("Ar")) {
                    // The flag ends up reflecting only the last non-null add-on. For example,
                    // prices [0, 5] leave it false, while [5, 0] leave it true.
                    for (AddOnBean mAddOns : item.getAddOnBean()) {
                        if (mAddOns != null) {
                            if (mAddOns.getPrice() == 0) {
                                hasZeroPriceAddOn = true;
                            } else {
                                hasZeroPriceAddOn = false;
                            }
                        }
                    }
                }
                // Unlike the loop above, this loop does not skip null add-ons.
                for (AddOnBean mAddOns : item.getAddOnBean()) {
                   if (AppUtils.getDeviceLanguage().equalsIgnoreCase("Ar")) {
                       binding.quantityText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                       if (mAddOns.getPrice() == 0) {
                           binding.quantityText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                           // This path is taken when the add-on is free and the last add-on was
                           // also free. It emits "qty × name, " and sets expanded, which later
                           // bypasses the two-per-line regrouping.
                           if (hasZeroPriceAddOn) {
                               expanded = true;
                               stringBuilder.append(mAddOns.getQuantity());
                               stringBuilder.append(" \u00D7 ");
                               stringBuilder.append(mAddOns.getAddOnName());
                               stringBuilder.append(", ");

                           } else {
                               // U+202A and U+202C are the left-to-right embedding and pop
                               // directional formatting marks. They keep the name's direction
                               // fixed inside right-to-left text.
                               stringBuilder.append("\u202A").append(mAddOns.getAddOnName()).append("\u202C").append(" \u00D7 ").append(mAddOns.getQuantity()).append(" ,");
                           }
                       } else {

                           stringBuilder.append("(").append(item.getCurrency()).append(" ").append(mAddOns.getPrice()).append(") ")
                                   .append("\u202A").append(mAddOns.getAddOnName()).append("\u202C").append(" x ").append(mAddOns.getQuantity()).append(" ,");
                       }
                    } else {
                       binding.quantityText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                       if (mAddOns.getPrice() == 0) {
                           // Outside Arabic, entries read "2 x Cheese," or, when priced, "2 x
                           // Cheese (currency price),".
                           stringBuilder.append(mAddOns.getQuantity()).append(" x ").append(mAddOns.getAddOnName()).append(",");
                       } else {
                           stringBuilder.append(mAddOns.getQuantity()).append(" x ").append(mAddOns.getAddOnName()).append(" (").append(item.getCurrency()).append(" ").append(mAddOns.getPrice()).append("),");
                       }

                   }

                }
                // This trims one trailing separator. A text ending in "," loses that comma. A text
                // ending in ", " loses the comma before the space, so for example "1 × A, "
                // becomes "1 × A ".
                if (stringBuilder.length() > 0) {
                    String lastCharacter = String.valueOf(stringBuilder.charAt((stringBuilder.length()
                            - 1)));
                    if (lastCharacter.equalsIgnoreCase(",")) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    } else if (String.valueOf(stringBuilder.charAt((stringBuilder.length()
                            - 2))).equalsIgnoreCase(",")) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 2);
                    }
                }

                if (!stringBuilder.toString().isEmpty()) {
                    binding.quantityText.setVisibility(View.VISIBLE);
                    if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
                        if (!expanded) {
                            // Each comma is first replaced by a literal backslash-n pair, and the
                            // regex then splits on that pair, which amounts to splitting at every
                            // comma.
                            String formattedAddOns[] = stringBuilder.toString().replace(",", "\\n").split("\\\\n");
                            StringBuilder sb = new StringBuilder();
                            // Pieces are rejoined with ", " after even indices and "\n, " after
                            // odd ones, giving two add-ons per line. For example, [A, B, C]
                            // becomes "A, B\n, C, ", which the trim below turns into "A, B\n, C ".
                            for (int x = 0; x < formattedAddOns.length; x++) {
                                sb.append(formattedAddOns[x]);
                                if (x % 2 != 0) {
                                    sb.append("\n, ");
                                } else {
                                    sb.append(", ");
                                }
                            }

                            String lastCharacter = String.valueOf(sb.charAt((sb.length()
                                    - 1)));
                            if (lastCharacter.equalsIgnoreCase(",")) {
                                sb.deleteCharAt(sb.length() - 1);
                            } else if (String.valueOf(sb.charAt((sb.length()
                                    - 2))).equalsIgnoreCase(",")) {
                                sb.deleteCharAt(sb.length() - 2);
                            }


                            binding.quantityText.setText(sb.toString());

                        } else {
                            // expanded is reset here so the next bind starts from false unless the
                            // loop sets it again.
                            expanded = false;
                            binding.quantityText.setText(stringBuilder.toString());
                        }
                    } else {
                        binding.quantityText.setText(stringBuilder.toString());
                    }


                } else {
                    binding.quantityText.setVisibility(View.GONE);

                }


            } else {
                binding.quantityText.setVisibility(View.GONE);

            }
            // Price text is only written when both currency and net price are present; otherwise
            // the view keeps whatever text it already had.
            if (item.getCurrency() != null && item.getNetPrice() != null)
                binding.priceText.setText(String.format("%s %s", item.getCurrency(),
                        AppUtils2.formatNumber((item.getNetPrice()))));
        }

    }
}
