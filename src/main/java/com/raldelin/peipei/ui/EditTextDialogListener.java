/*
 * Input callback for the edit-text dialog in TestActivity: it rejects empty input with a toast
 * from a string resource, accepts any other value with a toast echoing it, and shows a toast on
 * cancel.
 */
package com.raldelin.peipei.ui;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.widget.dialog.CommonEditTextDialog;

class EditTextDialogListener implements CommonEditTextDialog.InputCallback{

    final TestActivity activity;

    EditTextDialogListener(TestActivity a){
        activity = a;
    }

    @Override
    public boolean validateInput(String value) {
        // Returns false only for empty input; every other value returns true after being echoed.
        if(StringUtils.isEmpty(value)){
            ToastUtils.showRes(R.string.common_edit_text_dialog_not_null_text);
            return false;
        }else{
            ToastUtils.show("编辑成功："+value);
            return true;
        }
    }

    @Override
    public void onCancel() {
        ToastUtils.show("取消编辑");
    }
}
