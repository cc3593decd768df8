/*
 * Exposes one variant's name as an observable string for data binding. The constructor and
 * setVariant both run refreshName, which publishes the model's name, or an empty string when that
 * name is null or empty, so refreshName never hands null to a bound view.
 */
package app.viewmodel;

import androidx.databinding.ObservableField;

import com.tt.reciproci.order.menu.data.model.ProductVarientsModel;

import java.util.Observable;

public class VariantNameViewModel extends Observable {

    ProductVarientsModel variantModel;

    private ObservableField<String> variantName = new ObservableField<>();

    public VariantNameViewModel(ProductVarientsModel variant) {
        this.variantModel = variant;
        refreshName();
    }

    private void refreshName() {
        if (variantModel.getVariantName() != null && !variantModel.getVariantName()
                .isEmpty()) {
            setName(variantModel.getVariantName());
        } else {
            setName("");
        }
    }

    public ObservableField<String> getVariantName() {
        return variantName;
    }

    public void setVariant(ProductVarientsModel variant) {
        this.variantModel = variant;
        refreshName();
    }

    public void setName(String name) {
        this.variantName.set(name);

    }
}
