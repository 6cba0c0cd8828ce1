/*
 * Collects a title, a menu resource and a listener through chained setters. show() then builds a
 * support AlertDialog that lists the inflated menu's item titles in menu order and pins its window
 * to the bottom. The nested listener holds the builder, reads its menu and listener at tap time,
 * and maps the row position back to the item's id.
 */
package com.raldelin.peipei.widget.bottom.menu.builder;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Gravity;
import android.view.Menu;

/**
 * A list dialog at the bottom of the screen with the items of a menu resource. A tap gives the
 * listener the item's id as which, and closes the dialog.
 */
public class BottomMenuBuilder {

    private final Activity activity;
    /**
     * 0 means no title, which show() checks before calling setTitle.
     */
    private int titleRes;
    private Menu menu;
    private DialogInterface.OnClickListener itemClickListener;

    public BottomMenuBuilder(Activity activity) {
        this.activity = activity;
    }

    public BottomMenuBuilder setTitle(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public BottomMenuBuilder setMenu(int menuRes) {
        // Inflating into this menu gives show() the items and their ids; setMenu must run before
        // show(), which reads menu.size().
        menu = new MenuBuilder(activity);
        activity.getMenuInflater().inflate(menuRes, menu);
        return this;
    }

    public BottomMenuBuilder setOnItemClickListener(DialogInterface.OnClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public void show() {
        CharSequence[] titles = new CharSequence[menu.size()];
        // Rows follow menu order, so row i is menu item i; ItemIdClickListener relies on this to
        // map a row back to its item.
        for (int i = 0; i < titles.length; i++) {
            titles[i] = menu.getItem(i).getTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(titles, new ItemIdClickListener(this));
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        AlertDialog dialog = builder.create();
        // The window exists once create() has run, so the gravity is set between create() and
        // show().
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Turns the tapped row into its menu item's id.
     */
    private static class ItemIdClickListener implements DialogInterface.OnClickListener {
        private final BottomMenuBuilder builder;

        ItemIdClickListener(BottomMenuBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The listener is read at tap time, so one set after show() still receives taps.
            if (builder.itemClickListener != null) {
                // which is the row position, e.g. 1 for the second row, and becomes that item's
                // menu id before reaching the listener.
                builder.itemClickListener.onClick(dialog, builder.menu.getItem(which).getItemId());
            }
        }
    }
}
