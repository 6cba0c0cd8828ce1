// Stand-in for the Umeng share library, which no registry serves: the dialog shown while sharing.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {

    public static Dialog dialog;
}
