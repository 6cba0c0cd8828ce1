/*
 * Collects the title, message, buttons, custom view and cancel behaviour, then on the first show
 * creates an AlertDialog, shows it and replaces its content with the material_dialog layout filled
 * from those values. The inner MaterialDialogImpl holds the live views. Setters that find it
 * already created also push their value to it, while the button setters and the dismiss listener
 * are only read during that creation, so they must be called before show. dismiss needs show to
 * have run first, since the AlertDialog is only created there.
 */
package com.raldelin.peipei.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.DimenUtil;

/**
 * 
 * @ClassName: MaterialDialogBuilder
 * @Description: Material 设计弹出框
 */
public class MaterialDialogBuilder {

    /**
     * Package-visible so MaterialFocusListener can reach it through the holder to get the input
     * method service.
     */
    Context context;

    private AlertDialog alertDialog;

    private View contentView;

    /**
     * The negative button's layout params, kept so the creation step can give that button a left
     * margin when it sits next to another child.
     */
    private LinearLayout.LayoutParams buttonParams;

    // 点击区域外部是否可以取消弹出框
    private boolean cancelable;

    /**
     * Zero means unset for both resource ids; when a resource and a CharSequence are both present,
     * the CharSequence is applied last and wins.
     */
    private int titleRes;

    private int messageRes;

    private CharSequence title;

    private CharSequence message;

    /**
     * A background resource and a drawable can both be set; the drawable is applied after the
     * resource during creation.
     */
    private int backgroundRes;

    private Drawable background;

    private Button positiveButton;

    private Button negativeButton;



    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Null until show runs; setters check it to decide whether to also update the live dialog.
     */
    private MaterialDialogImpl holder;

    /**
     * Makes show create the dialog only once; later calls return the same AlertDialog without
     * showing it again.
     */
    private boolean created = false;

    private View customView;

    public MaterialDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Stores a view for the message area; if the dialog already exists it is placed at once with
     * the given margin choice, otherwise creation places it with side margins on.
     */
    public MaterialDialogBuilder setView2(View view, boolean marginLeftRight) {

        this.customView = view;

        if (holder != null) {
            holder.setCustomView(customView, marginLeftRight);
        }

        return this;
    }

    /**
     * Requires show to have been called, since the AlertDialog is created there.
     */
    public void dismiss() {
        alertDialog.dismiss();
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 9 dp gives 13.5 + 0.5 = 14 px.
     */
    private int dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (density * dp + 0.5f);
    }

    public MaterialDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        if (holder != null) {
            holder.setTitle(title);
        }
        return this;
    }

    public MaterialDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        if (holder != null) {
            holder.setMessage(message);
        }
        return this;
    }

    /**
     * Builds a new Button on each call, replacing any earlier one; it is added to the layout only
     * during creation. Its margins are 2 dp left, 12 dp right and 9 dp bottom, with the top given
     * as 10 raw pixels.
     */
    public MaterialDialogBuilder setPositiveButton(String positiveText,
            View.OnClickListener listener) {

        positiveButton = new Button(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        positiveButton.setLayoutParams(params);
        positiveButton.setBackgroundResource(R.drawable.material_button);
        positiveButton.setTextColor(Color.argb(255, 35, 159, 242));
        positiveButton.setText(positiveText);
        positiveButton.setGravity(Gravity.CENTER);
        positiveButton.setTextSize(14);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(dpToPx(2), 10, dpToPx(12), dpToPx(9));
        positiveButton.setLayoutParams(buttonParams);

        positiveButton.setOnClickListener(listener);

        return this;
    }

    /**
     * Also replaces any earlier negative button, and stores its layout params in the field so
     * creation can adjust its margins.
     */
    public MaterialDialogBuilder setNegativeButton(String negativeText,
            View.OnClickListener listener) {
        negativeButton = new Button(context);


         buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        negativeButton.setLayoutParams(buttonParams);
        negativeButton.setBackgroundResource(R.drawable.material_button);
        negativeButton.setText(negativeText);
        negativeButton.setTextColor(Color.argb(222, 0, 0, 0));
        negativeButton.setTextSize(14);
        negativeButton.setGravity(Gravity.CENTER);
        negativeButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Controls whether a touch outside the window closes the dialog; applied at once if the dialog
     * already exists.
     */
    public MaterialDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (holder != null) {
            holder.setCancelable(cancelable);
        }
        return this;
    }


    /**
     * Only read during creation, so it has no effect when set after show.
     */
    public MaterialDialogBuilder setOnDismissListener(
            DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * The first call creates the holder, whose constructor builds and shows the AlertDialog; every
     * call returns that same instance.
     */
    public AlertDialog show() {
        if (!created) {
            holder = new MaterialDialogImpl();
            created = true;
        }

        return alertDialog;
    }

    /**
     * Owns the live AlertDialog window and its title, message and button views; its constructor
     * applies every value collected by the builder in one pass.
     */
    class MaterialDialogImpl {

        // 所属的构建器
        final MaterialDialogBuilder builder = MaterialDialogBuilder.this;

        /**
         * The AlertDialog's window, also read by MaterialFocusListener to change the soft input
         * mode.
         */
        Window window;

        private TextView titleView;

        private TextView messageView;

        private LinearLayout buttonLayout;

        private MaterialDialogImpl() {
            // The dialog is shown before its content is replaced, because AlertDialog installs its
            // own layout while showing and would overwrite content set earlier.
            alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            alertDialog.show();
            // The flags are cleared after showing, because showing sets them, so the window can
            // take focus and bring up the soft keyboard for an editable view in its content.
            alertDialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            window = alertDialog.getWindow();

            View rootView = LayoutInflater.from(context).inflate(
                    R.layout.material_dialog, null);

            // The root is made focusable so the window can hold focus for editable content placed
            // in it.
            rootView.setFocusable(true);
            rootView.setFocusableInTouchMode(true);

            window.setContentView(rootView);
            new WindowManager.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    PixelFormat.TRANSLUCENT);

            titleView = (TextView) window.findViewById(R.id.title);
            messageView = (TextView) window.findViewById(R.id.message);
            buttonLayout = (LinearLayout) window.findViewById(R.id.buttonLayout);

            if (contentView != null) {
                LinearLayout contentLayout = (LinearLayout) window
                        .findViewById(R.id.contentView);
                contentLayout.removeAllViews();
                contentLayout.addView(contentView);
            }

            // A resource title is applied first and a CharSequence title second, so the latter
            // wins; with neither set, the title view is hidden.
            if (titleRes != 0) {
                setTitle(titleRes);
            }

            if (title != null) {
                setTitle(title);
            }

            if (title == null && titleRes == 0) {
                titleView.setVisibility(View.GONE);
            }

            // Same order for the message, so a CharSequence replaces a resource message; the
            // message view is not hidden when both are unset.
            if (messageRes != 0) {
                setMessage(messageRes);
            }

            if (message != null) {
                setMessage(message);
            }

            // The positive button is added first, so it becomes the layout's first child.
            if (positiveButton != null) {
                buttonLayout.addView(positiveButton);
            }

            // When the layout already has a child, such as the positive button, the negative one
            // is inserted at index 1 with a 12 dp left margin to separate them; otherwise it is
            // added alone with its default params.
            if (buttonParams != null && negativeButton != null) {
                if (buttonLayout.getChildCount() > 0) {
                    buttonParams.setMargins(dpToPx(12), 10, 0, dpToPx(9));
                    negativeButton.setLayoutParams(buttonParams);
                    buttonLayout.addView(negativeButton, 1);
                } else {
                    negativeButton.setLayoutParams(buttonParams);
                    buttonLayout.addView(negativeButton);
                }

            }

            if (backgroundRes != 0) {
                ((LinearLayout) window.findViewById(R.id.material_background))
                        .setBackgroundResource(backgroundRes);
            }
            if (background != null) {
                ((LinearLayout) window.findViewById(R.id.material_background))
                        .setBackgroundDrawable(background);
            }

            // A custom view given before show always gets the side margins here, whatever flag was
            // passed to setView2.
            if (customView != null){
                setCustomView(customView, true);
            }

            // Applies the stored cancelable flag, which is false unless setCancelable was called.
            alertDialog.setCanceledOnTouchOutside(cancelable);

            if (dismissListener != null) {
                alertDialog.setOnDismissListener(dismissListener);
            }
        }

        /**
         * Places the view, stretched to full width, as the only child of message_content_view;
         * when marginLeftRight is set, that container first gets margins of 24 dp left, 23 dp
         * right and 14 dp bottom. If the container is not found, nothing happens.
         */
        public void setCustomView(View customView, boolean marginLeftRight) {
            customView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout customLayout = (LinearLayout) window
                    .findViewById(R.id.message_content_view);

            if (customLayout != null) {
                
                if (marginLeftRight) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) customLayout
                            .getLayoutParams();
                    params.setMargins(DimenUtil.dpToPx(context, 24),
                            DimenUtil.dpToPx(context, 0),
                            DimenUtil.dpToPx(context, 23),
                            DimenUtil.dpToPx(context, 14));
                    customLayout.setLayoutParams(params);
                }

                customLayout.removeAllViews();
                customLayout.addView(customView);
            }
        }

        public void setTitle(int title) {
            titleView.setText(title);
        }

        public void setTitle(CharSequence title) {
            titleView.setText(title);
        }

        public void setMessage(int message) {
            messageView.setText(message);
        }

        public void setMessage(CharSequence message) {
            messageView.setText(message);
        }

        /**
         * Replaces the children of contentView with the given view at full width, attaches a focus
         * listener that raises the keyboard, and asks each direct EditText child to take focus;
         * fields nested deeper than one level are not visited.
         */
        public void setView(View view) {
            LinearLayout contentLayout = (LinearLayout) window
                    .findViewById(R.id.contentView);
            contentLayout.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setOnFocusChangeListener(new MaterialFocusListener(this));
            contentLayout.addView(view);

            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {

                    if (viewGroup.getChildAt(i) instanceof EditText) {
                        EditText editText = (EditText) viewGroup.getChildAt(i);
                        editText.setFocusable(true);
                        editText.requestFocus();
                        editText.setFocusableInTouchMode(true);

                    }
                }
            }
        }

        /**
         * Only affects touches outside the window; cancelling with the back key is left as it is.
         */
        public void setCancelable(boolean cancelable) {
            alertDialog.setCanceledOnTouchOutside(cancelable);
        }
    }
}
