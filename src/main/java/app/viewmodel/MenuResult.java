/*
 * Holds one built menu: the rows to display, the products behind them and an insertion-ordered map
 * of string attributes, each null until its setter runs. clone is Object's shallow copy, so a
 * clone shares the same list and map instances with its source; StoreMenuViewModel.postMenuResult
 * drops a result whose display list is null or empty.
 */
package app.viewmodel;

import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.menu.data.model.Product;

import java.util.LinkedHashMap;
import java.util.List;

public class MenuResult implements Cloneable {

    private List<MenuDisplayModel> menuDisplays = null;
    private List<Product> products = null;
    private LinkedHashMap<String, String> attributes = null;

    public LinkedHashMap<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<MenuDisplayModel> getMenuDisplays() {
        return menuDisplays;
    }

    public void setAttributes(LinkedHashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setMenuDisplays(List<MenuDisplayModel> menuDisplays) {
        this.menuDisplays = menuDisplays;
    }
}
