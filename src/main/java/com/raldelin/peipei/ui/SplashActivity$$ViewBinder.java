/*
 * Binds the eleven views SplashActivity declares with @Bind: bind finds each one by id in the
 * source, casts it to the field's type and stores it on the target, and unbind sets the same
 * eleven fields back to null. It sets no click listeners, since SplashActivity wires those itself
 * in initListeners. bind must run before any code reads these fields, and after unbind they are
 * null again.
 */
package com.raldelin.peipei.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the quoted
        // text names the field in that error, so a missing view stops binding at that point.
        view = finder.findRequiredView(source, R.id.splash_root_layout, "field 'rootLayout'");
        // castView is generic, so the cast target is the type of the field being assigned, here
        // RelativeLayout.
        target.rootLayout = finder.castView(view, R.id.splash_root_layout, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.splash_logo, "field 'logoIv'");
        target.logoIv = finder.castView(view, R.id.splash_logo, "field 'logoIv'");
        view = finder.findRequiredView(source, R.id.splash_ad_iv, "field 'adIv'");
        target.adIv = finder.castView(view, R.id.splash_ad_iv, "field 'adIv'");
        view = finder.findRequiredView(source, R.id.splash_ad_timeout_tv, "field 'adTimeoutTv'");
        target.adTimeoutTv = finder.castView(view, R.id.splash_ad_timeout_tv, "field 'adTimeoutTv'");
        view = finder.findRequiredView(source, R.id.splash_ad_layout, "field 'adLayout'");
        target.adLayout = finder.castView(view, R.id.splash_ad_layout, "field 'adLayout'");
        view = finder.findRequiredView(source, R.id.splash_slogan_tv, "field 'sloganTv'");
        target.sloganTv = finder.castView(view, R.id.splash_slogan_tv, "field 'sloganTv'");
        view = finder.findRequiredView(source, R.id.splash_name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.splash_name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.splash_btn_layout, "field 'btnLayout'");
        target.btnLayout = finder.castView(view, R.id.splash_btn_layout, "field 'btnLayout'");
        view = finder.findRequiredView(source, R.id.splash_anim_bottom_layout, "field 'animBottomLayout'");
        target.animBottomLayout = finder.castView(view, R.id.splash_anim_bottom_layout, "field 'animBottomLayout'");
        view = finder.findRequiredView(source, R.id.splash_register_btn, "field 'registerBtn'");
        target.registerBtn = finder.castView(view, R.id.splash_register_btn, "field 'registerBtn'");
        view = finder.findRequiredView(source, R.id.splash_logon_btn, "field 'logonBtn'");
        target.logonBtn = finder.castView(view, R.id.splash_logon_btn, "field 'logonBtn'");
    }

    @Override
    public void unbind(T target) {
        target.rootLayout = null;
        target.logoIv = null;
        target.adIv = null;
        target.adTimeoutTv = null;
        target.adLayout = null;
        target.sloganTv = null;
        target.nameTv = null;
        target.btnLayout = null;
        target.animBottomLayout = null;
        target.registerBtn = null;
        target.logonBtn = null;
    }
}
