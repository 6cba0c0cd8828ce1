/*
 * Contract for showing version information for updates, or an update error keyed by id.
 */
package com.raldelin.peipei.view.update;

import com.raldelin.peipei.beans.update.VersionBean;
import com.raldelin.peipei.view.ErrorView;

public interface VersionView extends ErrorView {
    void showVersion(VersionBean versionBean);
    void showUpdateError(String id);
}
