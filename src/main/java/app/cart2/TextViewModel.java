package app.cart2;

import androidx.databinding.f_2;

import java.util.Observable;

/**
 * Holds one observable string, such as a toolbar title. The constructor and updateText both write
 * through setText.
 */
public class TextViewModel extends Observable {


    private f_2<String> text;

    public TextViewModel(String toolbarTitl) {
        text = new f_2<>();
        setText(toolbarTitl);
    }

    public f_2<String> getText() {
        return text;
    }

    public void updateText(String toolbarTitl) {
        setText(toolbarTitl);
    }

    public void setText(String text) {
        this.text.m(text);
    }
}
