/*
 * Base callback that every view interface in this package tree extends, directly or through
 * another view, receiving a raw Throwable.
 */
package com.raldelin.peipei.view;

public interface ErrorView {
    void showError(Throwable throwable);
}
