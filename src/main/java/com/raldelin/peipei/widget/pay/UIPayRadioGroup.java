/*
 * Tracks which child id is checked and reports changes to one listener. Only the id is recorded
 * here; the buttons' marks are not updated by this class.
 */
package com.raldelin.peipei.widget.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column of UIPayRadioButtons of which one is checked; tapping a button checks it.
 */
public class UIPayRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(UIPayRadioGroup group, int checkedId);
    }

    /**
     * -1 until a child is tapped or check is called.
     */
    private int checkedId = -1;
    private OnCheckedChangeListener checkedChangeListener;

    public UIPayRadioGroup(Context context) {
        this(context, null);
    }

    public UIPayRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present when inflation finishes get this listener, which replaces any
        // listener they had. Children added later in code do not check on tap.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new CheckClickListener(this));
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void check(int id) {
        // Checking the id that is already checked does nothing and does not notify.
        if (id != checkedId) {
            checkedId = id;
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this, id);
            }
        }
    }

    public int getCheckedId() {
        return checkedId;
    }

    private static class CheckClickListener implements View.OnClickListener {
        private final UIPayRadioGroup group;

        CheckClickListener(UIPayRadioGroup group) {
            this.group = group;
        }

        @Override
        public void onClick(View v) {
            // Uses the tapped child's id. A child without an id passes View.NO_ID, which is -1,
            // the same value as nothing checked.
            group.check(v.getId());
        }
    }
}
