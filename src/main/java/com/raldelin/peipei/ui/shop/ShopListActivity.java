/*
 * Declares an activity with no members of its own, so all its behavior comes from
 * AbstractBaseActivity.
 */
package com.raldelin.peipei.ui.shop;

import com.raldelin.peipei.ui.base.AbstractBaseActivity;

public class ShopListActivity extends AbstractBaseActivity {
}
