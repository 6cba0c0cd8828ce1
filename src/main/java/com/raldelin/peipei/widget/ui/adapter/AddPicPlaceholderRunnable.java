/*
 * Puts the add-picture placeholder image on one ImageView when run. ImageAdapter posts it 100 ms
 * late for the grid cell that follows the pictures.
 */
package com.raldelin.peipei.widget.ui.adapter;

import android.widget.ImageView;

import com.raldelin.peipei.R;

class AddPicPlaceholderRunnable implements Runnable {

    final ImageAdapter adapter;
    final ImageView imageView;

    AddPicPlaceholderRunnable(ImageAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        imageView.setImageResource(R.drawable.icon_addpic_unfocused);
    }
}
