package com.dorrivik.baselibrary.html;

import android.text.Html;
import android.text.Spanned;

/**
 * Converts the rich editor's text to HTML and back; images are &lt;img src&gt; tags whose source is
 * the ImageSpan's source (a local path or a URL).
 */
public class CustomHtml {

    /**
     * Html.toHtml with an option needs API 24. option takes one of the
     * Html.TO_HTML_PARAGRAPH_LINES_* values.
     */
    public static String toHtml(Spanned text, int option) {
        return Html.toHtml(text, option);
    }

    /**
     * Needs API 24. imageGetter supplies the drawable for every img src.
     */
    public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(source, flags, imageGetter, tagHandler);
    }
}
