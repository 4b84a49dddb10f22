// Stand-in for the ads library's banner view, which no registry here serves: it fetches no ad and,
// once asked to load one, shows a plain "Ad" placeholder where the banner goes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
