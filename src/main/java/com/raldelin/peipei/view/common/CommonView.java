/*
 * Adds nothing to ErrorView, so implementers only need to provide showError.
 */
package com.raldelin.peipei.view.common;

import com.raldelin.peipei.view.ErrorView;

public interface CommonView extends ErrorView {
}
