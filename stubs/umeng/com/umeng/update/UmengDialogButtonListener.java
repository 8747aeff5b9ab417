/*
 * Stand-in for Umeng's update-dialog listener type, which can't be had here.
 */
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
