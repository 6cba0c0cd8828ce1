/*
 * Binds every view field of the settings screen from its layout and clears all of them on unbind.
 * SettingActivity.initListeners dereferences most of these fields, so binding has to happen first.
 */
package com.raldelin.peipei.ui.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup goes through findRequiredView, so a layout missing any of these ids fails the
    // whole bind with the quoted field name; castView then casts each view to the field's declared
    // type.
    target.logonOutBtn = finder.castView((View) finder.findRequiredView(source, R.id.setting_logon_out_btn, "field 'logonOutBtn'"), R.id.setting_logon_out_btn, "field 'logonOutBtn'");
    target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.setting_title_bar, "field 'titleBar'"), R.id.setting_title_bar, "field 'titleBar'");
    target.settingShare = finder.castView((View) finder.findRequiredView(source, R.id.setting_share, "field 'settingShare'"), R.id.setting_share, "field 'settingShare'");
    target.settingAbout = finder.castView((View) finder.findRequiredView(source, R.id.setting_about, "field 'settingAbout'"), R.id.setting_about, "field 'settingAbout'");
    target.settingLink = finder.castView((View) finder.findRequiredView(source, R.id.setting_link, "field 'settingLink'"), R.id.setting_link, "field 'settingLink'");
    target.settingEvaluate = finder.castView((View) finder.findRequiredView(source, R.id.setting_evaluate, "field 'settingEvaluate'"), R.id.setting_evaluate, "field 'settingEvaluate'");
    target.settingCommercial = finder.castView((View) finder.findRequiredView(source, R.id.setting_commercial, "field 'settingCommercial'"), R.id.setting_commercial, "field 'settingCommercial'");
    target.settingClause = finder.castView((View) finder.findRequiredView(source, R.id.setting_clause, "field 'settingClause'"), R.id.setting_clause, "field 'settingClause'");
    // The cache-size and clear-cache actions set this row's tip text when their results arrive.
    target.settingClearCache = finder.castView((View) finder.findRequiredView(source, R.id.setting_clear_cache, "field 'settingClearCache'"), R.id.setting_clear_cache, "field 'settingClearCache'");
    target.settingTestUrl = finder.castView((View) finder.findRequiredView(source, R.id.setting_test_url, "field 'settingTestUrl'"), R.id.setting_test_url, "field 'settingTestUrl'");
    // The bottom sheet is looked up by an id named shop_detail; it hosts the share menus that
    // onClick builds.
    target.bottomSheetLayout = finder.castView((View) finder.findRequiredView(source, R.id.shop_detail_bottom_sheet_layout, "field 'bottomSheetLayout'"), R.id.shop_detail_bottom_sheet_layout, "field 'bottomSheetLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the activity drop its view references; order does not matter since
    // nothing is read here.
    target.logonOutBtn = null;
    target.titleBar = null;
    target.settingShare = null;
    target.settingAbout = null;
    target.settingLink = null;
    target.settingEvaluate = null;
    target.settingCommercial = null;
    target.settingClause = null;
    target.settingClearCache = null;
    target.settingTestUrl = null;
    target.bottomSheetLayout = null;
  }
}
