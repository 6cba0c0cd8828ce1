/*
 * Gives every title-bar click callback an empty body, so a subclass overrides only the clicks it
 * cares about.
 */
package com.raldelin.peipei.web;

import com.raldelin.peipei.widget.ui.UITitleBar;

public class TitleBarListenerAdapter implements UITitleBar.OnTitleBarClickListener {
    @Override
    public void onLeftImageClick() {

    }

    @Override
    public void onLeftTextClick() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onRightImage2Click() {

    }
}
