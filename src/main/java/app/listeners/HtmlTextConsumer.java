package app.listeners;

import android.text.Spanned;

import androidx.core.util.Consumer;

import com.daltevan.smartshop.base.views.TermsActivity;

import org.sufficientlysecure.htmltextview.HtmlFormatter;

/**
 * This class is used to format the Html text onto the terms text view once it is ready.
 */
public final class HtmlTextConsumer implements Consumer<String> {

    /**
     * The reference to the {@link TermsActivity} class.
     */
    public final TermsActivity activity;

    /**
     * Class constructor.
     *
     * @param activity The {@link TermsActivity} class
     */
    public HtmlTextConsumer(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String text) {
        // Each emitted string replaces the whole content of the terms view. The four optional
        // hooks are passed as null.
        Spanned spannedText = HtmlFormatter.formatHtml(text, null, null, null, null, 24, true);
        activity.termsTextView.setText(spannedText);
    }
}
