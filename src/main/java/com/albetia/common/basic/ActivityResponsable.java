/*
 * Declares the UI feedback an activity offers: progress dialogs, toasts and two-button alerts. The
 * overloads add a cancelable flag and a listener called when the dialog is cancelled.
 */
package com.albetia.common.basic;

import android.content.DialogInterface;

public interface ActivityResponsable {

    public void showProgressDialog(String msg);
    public void dismissProgressDialog();
    public void toast(String msg, int duration);
    public void alert(String title, String msg, String button1Title, DialogInterface.OnClickListener clickListener1, String button2Title, DialogInterface.OnClickListener clickListener2);
    /**
     * Same as the six-argument alert plus a cancelable flag, taken as a boxed Boolean.
     */
    public void alert(String title, String msg, String button1Title, DialogInterface.OnClickListener clickListener1, String button2Title, DialogInterface.OnClickListener clickListener2, Boolean cancelable);
    public void showProgressDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener cancelDialog);

}
