/*
 * Binds TestActivity's six @Bind fields and wires its six @OnClick methods: bind finds each view
 * by id, casts and stores it where a field exists, and attaches a click listener built from this
 * binder and the target where a method is bound. unbind nulls the six fields but leaves those
 * listeners on their views. The quoted strings name the field or method and appear in the error
 * raised when a required view is missing.
 */
package com.raldelin.peipei.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the chooseImage listener, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.image_choose_btn, "field 'imageChooseBtn' and method 'chooseImage'");
        target.imageChooseBtn = finder.castView(view, R.id.image_choose_btn, "field 'imageChooseBtn'");
        view.setOnClickListener(new ChooseImageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.image_choose_grid_view, "field 'imageChooseGridView'");
        target.imageChooseGridView = finder.castView(view, R.id.image_choose_grid_view, "field 'imageChooseGridView'");
        view = finder.findRequiredView(source, R.id.number_input, "field 'numberInput'");
        target.numberInput = finder.castView(view, R.id.number_input, "field 'numberInput'");
        view = finder.findRequiredView(source, R.id.open_bottom_dialog_btn, "field 'openBottomBtn'");
        target.openBottomBtn = finder.castView(view, R.id.open_bottom_dialog_btn, "field 'openBottomBtn'");
        view = finder.findRequiredView(source, R.id.open_grid_password_view_btn, "field 'openGridPasswordBtn' and method 'setOpenGridPassword'");
        target.openGridPasswordBtn = finder.castView(view, R.id.open_grid_password_view_btn, "field 'openGridPasswordBtn'");
        // Same combined lookup as the image choose button, this time for setOpenGridPassword.
        view.setOnClickListener(new OpenGridPasswordClickListener(this, target));
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomSheetLayout'");
        target.bottomSheetLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomSheetLayout'");
        // Method-only bindings: these views get a listener but no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.open_edit_text_dialog_btn, "method 'openEditTextDialog'");
        view.setOnClickListener(new EditTextDialogClickListener(this, target));
        view = finder.findRequiredView(source, R.id.open_pics_preview_activity_btn, "method 'openPicsPreviewActivity'");
        view.setOnClickListener(new PicsPreviewClickListener(this, target));
        view = finder.findRequiredView(source, R.id.open_clip_image_activity, "method 'clipImage'");
        view.setOnClickListener(new ClipImageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.open_city_choose_dialog, "method 'cityChoose'");
        view.setOnClickListener(new CityChooseClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.imageChooseBtn = null;
        target.imageChooseGridView = null;
        target.numberInput = null;
        target.openBottomBtn = null;
        target.openGridPasswordBtn = null;
        target.bottomSheetLayout = null;
    }
}
