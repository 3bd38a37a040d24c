// Stand-in for the klinker link_builder library, which no registry serves here: makes each link's text in a TextView clickable.
package com.klinker.android.link_builder;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LinkBuilder {

    private final TextView textView;
    private final List<Link> links = new ArrayList<>();

    public LinkBuilder(TextView textView) {
        this.textView = textView;
    }

    public LinkBuilder addLink(Link link) {
        links.add(link);
        return this;
    }

    public void build() {
        SpannableString text = new SpannableString(textView.getText());
        for (final Link link : links) {
            int start = text.toString().indexOf(link.text);
            while (start >= 0 && !link.text.isEmpty()) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (link.clickListener != null) link.clickListener.onClick(link.text);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        paint.setUnderlineText(link.underlined);
                        if (link.textColor != 0) paint.setColor(link.textColor);
                    }
                }, start, start + link.text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.toString().indexOf(link.text, start + link.text.length());
            }
        }
        textView.setText(text);
        // Clicks are handled here by the platform's LinkMovementMethod, while the klinker library
        // sets its own TouchableMovementMethod on the TextView.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
