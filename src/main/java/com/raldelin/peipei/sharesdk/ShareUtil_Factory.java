/*
 * Dagger factory held as an enum singleton; each get() call constructs a fresh ShareUtil.
 */
package com.raldelin.peipei.sharesdk;

import dagger.internal.Factory;

public enum ShareUtil_Factory implements Factory<ShareUtil> {
  INSTANCE;

  public static Factory<ShareUtil> create() {
    return INSTANCE;
  }

  @Override
  public ShareUtil get() {
    return new ShareUtil();
  }
}
