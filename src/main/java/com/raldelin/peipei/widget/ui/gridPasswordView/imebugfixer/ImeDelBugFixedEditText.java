/*
 * Wraps every input connection the editor gives a keyboard, so a request to delete one character
 * before the cursor goes to the DeleteKeyListener and is consumed instead of editing the text.
 * With no listener set, or for any other lengths, the request reaches the wrapped connection.
 */
package com.raldelin.peipei.widget.ui.gridPasswordView.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * An EditText that reports the delete key even when a soft keyboard sends it as a text deletion
 * rather than as a key event.
 */
public class ImeDelBugFixedEditText extends EditText {

    public interface DeleteKeyListener {
        void onDeleteKey();
    }

    private DeleteKeyListener deleteKeyListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDeleteKeyListener(DeleteKeyListener listener) {
        this.deleteKeyListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new DeleteAwareConnection(super.onCreateInputConnection(outAttrs));
    }

    private class DeleteAwareConnection extends InputConnectionWrapper {

        DeleteAwareConnection(InputConnection target) {
            // Passing true marks the wrapper as mutable, so its target may be replaced.
            super(target, true);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only exactly one before and none after count as the delete key;
            // deleteSurroundingText(2, 0), for example, is passed through.
            if (deleteKeyListener != null && beforeLength == 1 && afterLength == 0) {
                deleteKeyListener.onDeleteKey();
                // Returning true tells the keyboard the request was handled, even though the text
                // itself is left unchanged.
                return true;
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
