package search.local;

import com.tt.reciproci.order.menu.data.model.Category;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.StoreMenuModel;
import com.tt.reciproci.order.menu.data.model.SubCategory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Picks the products of a stored menu that match a search text and the diet filter. Products come
 * from every category, its sub-categories and the exclusive list, each product once, in menu
 * order; only ONLINE products are kept.
 */
public class SearchFilter {

    public List<Product> filter(StoreMenuModel menu, String query, boolean veg, boolean egg) {
        Map<String, Product> products = new LinkedHashMap<>();
        if (menu != null) {
            if (menu.getCategories() != null) {
                for (Category category : menu.getCategories()) {
                    addAll(products, category.getProducts());
                    if (category.getSubCategories() != null) {
                        for (SubCategory subCategory : category.getSubCategories()) {
                            addAll(products, subCategory.getProducts());
                        }
                    }
                }
            }
            addAll(products, menu.getExclusiveProducts());
        }
        String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Product> result = new ArrayList<>();
        for (Product product : products.values()) {
            if (matchesText(product, text) && matchesDiet(product, veg, egg)) {
                result.add(product);
            }
        }
        return result;
    }

    private static void addAll(Map<String, Product> into, List<Product> products) {
        if (products == null) {
            return;
        }
        for (Product product : products) {
            if (product != null && "ONLINE".equalsIgnoreCase(product.getStatus())) {
                String key = String.valueOf(product.getProductId());
                if (!into.containsKey(key)) {
                    into.put(key, product);
                }
            }
        }
    }

    private static boolean matchesText(Product product, String text) {
        return text.isEmpty() || (product.getProductName() != null
                && product.getProductName().toLowerCase(Locale.ROOT).contains(text));
    }

    /**
     * No diet switch on keeps every product; VEG and EGG keep products of that type (both on keep
     * either).
     */
    private static boolean matchesDiet(Product product, boolean veg, boolean egg) {
        if (!veg && !egg) {
            return true;
        }
        String type = product.getProductType();
        return (veg && "VEG".equalsIgnoreCase(type)) || (egg && "EGG".equalsIgnoreCase(type));
    }
}
