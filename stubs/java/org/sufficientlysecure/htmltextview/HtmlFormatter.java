// Stand-in for html-textview's HtmlFormatter (not served): turns HTML into a Spanned with android.text.Html.
package org.sufficientlysecure.htmltextview;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    /**
     * Ignores table spans, link listener and indent, which the library hands to its tag handler.
     */
    public static Spanned formatHtml(String html, Html.ImageGetter imageGetter, Object clickableTableSpan,
                                     Object drawTableLinkSpan, Object onClickATagListener, float indent,
                                     boolean removeTrailingWhiteSpace) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        if (removeTrailingWhiteSpace) {
            int end = text.length();
            while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) end--;
            text.delete(end, text.length());
        }
        return text;
    }
}
