/*
 * Text field whose cursor always goes back to the end and which turns off long-press and the
 * selection action menu, so the user cannot place the caret or select a range.
 */
package com.albetia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BlockedSelectionEditText extends EditText {
    public BlockedSelectionEditText(Context context) {
        super(context);
        disableSelection();
    }

    public BlockedSelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableSelection();
    }

    public BlockedSelectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableSelection();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Any caret move or range selection collapses to a caret after the last character.
        setSelection(length());
    }

    private void disableSelection() {
        setLongClickable(false);
        setCustomSelectionActionModeCallback(new SelectionBlockCallback());

    }
}
