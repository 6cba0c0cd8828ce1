/*
 * Exposes one string resource id and one drawable resource id as constants in nested classes, so
 * other code can refer to them through these names.
 */
package com.raldelin.peipei.util;

import com.raldelin.peipei.R;

public final class ResourceIds {

    /**
     * @see com.raldelin.peipei.R.string
     */
    public static final class StringIds {
        public static final int stringResId = R.string.app_name;
    }

    /**
     * @see com.raldelin.peipei.R.drawable
     */
    public static final class DrawableIds {
        public static final int drawableResId = R.drawable.account_person_icon;
    }
}
