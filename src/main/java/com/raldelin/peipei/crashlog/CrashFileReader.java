/*
 * Turns one stored crash log file into a CrashInfoBean for the upload chain. It reads all lines,
 * parses them as JSON and records the file's absolute path. A file that yields no bean is deleted
 * here, and null is passed on.
 */
package com.raldelin.peipei.crashlog;

import com.raldelin.peipei.beans.error.CrashInfoBean;
import com.raldelin.peipei.util.IoUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import rx.functions.Func1;

class CrashFileReader implements Func1<File, CrashInfoBean> {

    CrashFileReader(CrashLogUploader uploader) {
        this.uploader = uploader;
    }

    final CrashLogUploader uploader;


    @Override
    public CrashInfoBean call(File crashFile) {
        CrashInfoBean crashInfoBean = null;

        StringBuffer sb = new StringBuffer();

        try {

            FileInputStream is = new FileInputStream(crashFile);

            if (is != null) {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String tmp;
                while ((tmp = br.readLine()) != null) {
                    // readLine drops line breaks, so the lines are joined with nothing between
                    // them before parsing.
                    sb.append(tmp);
                }
                IoUtil.close(is);
            }
            crashInfoBean = CrashInfoBean.fromJson(sb.toString());

            // filePath is what CrashLogSender later uses to delete this file once the server
            // accepts the upload.
            if (crashInfoBean != null) crashInfoBean.filePath = crashFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // unreadable crash files are removed
            if (crashInfoBean == null) {
                if (crashFile != null && crashFile.exists())
                    crashFile.delete();
            }
        }
        return crashInfoBean;
    }


}
