/*
 * Holds one observable message string, which callers replace through setMessage.
 */
package app.coupon2;

import androidx.databinding.ObservableField;

import java.util.Observable;

public class BaseViewModel extends Observable {

    public void setMessage(String value) {
        this.message.set(value);
    }

    private ObservableField<String> message = new ObservableField<>();
}
