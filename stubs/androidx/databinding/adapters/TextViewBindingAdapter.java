// Stand-in for androidx.databinding's adapters.TextViewBindingAdapter (data-binding adapters, not
// served by any registry here): only the android:text setter the generated bindings call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text, null as empty; leaves the view alone when the text is unchanged. */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && !(oldText instanceof Spanned)
                && text.toString().equals(oldText.toString())) {
            return;
        }
        view.setText(text);
    }
}
