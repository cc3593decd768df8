/*
 * Wraps a single observable string, such as a toolbar title, for data binding. The constructor and
 * updateText both go through setText, so bound views update on every change.
 */
package app.cart2;

import androidx.databinding.ObservableField;

import java.util.Observable;

public class TextViewModel extends Observable {


    private ObservableField<String> text;

    public TextViewModel(String toolbarTitl) {
        text = new ObservableField<>();
        setText(toolbarTitl);
    }

    public ObservableField<String> getText() {
        return text;
    }

    public void updateText(String toolbarTitl) {
        setText(toolbarTitl);
    }

    public void setText(String text) {
        this.text.set(text);
    }
}
