/*
 * A text view that, in every constructor path, hands its XML attributes to TextViewStyler and
 * makes itself clickable.
 */
package yusi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import yusi.util.TextViewStyler;

public class FontTextView extends TextView {
    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors also reach here, the first with null attrs.
        TextViewStyler.apply(this, attrs);
        setClickable(true);
    }

}
