/* 替身（stand-in）：友盟自动更新 SDK 的更新对话框按钮回调。 */
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
