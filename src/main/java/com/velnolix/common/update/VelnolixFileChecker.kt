/*
 * Answers the update library's two file questions: whether a download may be skipped and whether a
 * finished file may go to install.
 */
package com.velnolix.common.update

import org.lzh.framework.updatepluginlib.base.FileChecker

/**
 * The update carries no checksum: a file left by an earlier download is resumed (never taken as
 * complete), and an empty file is not installed.
 */
class VelnolixFileChecker : FileChecker() {
    override fun onCheckBeforeDownload(): Boolean = false

    override fun onCheckBeforeInstall() {
        // A failed check throws IllegalStateException, so a zero-length file never reaches
        // install.
        check(file.length() > 0) { "empty update file ${file.path}" }
    }
}
