/*
 * Registers a push alias by passing it straight to JPushInterface.setAlias. The result arrives
 * later through the supplied TagAliasCallback rather than as a return value.
 */
package com.raldelin.peipei.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

public class PushAliasHelper {
    //---------------------------------------------------------------------------------------------
    //  alias
    //---------------------------------------------------------------------------------------------
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.setAlias(context, alias, callback);
    }
}
