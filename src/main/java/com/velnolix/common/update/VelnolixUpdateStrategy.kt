/*
 * Fixed answers to the update library's questions about which dialogs to show and whether to
 * install without the user.
 */
package com.velnolix.common.update

import org.lzh.framework.updatepluginlib.base.UpdateStrategy
import org.lzh.framework.updatepluginlib.model.Update

/**
 * A newer version is always shown in the update dialog; a download shows its progress and waits
 * for the user to install.
 */
class VelnolixUpdateStrategy : UpdateStrategy() {
    override fun isShowUpdateDialog(update: Update): Boolean = true

    override fun isShowDownloadDialog(): Boolean = true

    override fun isAutoInstall(): Boolean = false
}
