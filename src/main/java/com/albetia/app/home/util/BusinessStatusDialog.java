/*
 * Two stateless UI helpers. show opens a single-choice dialog whose items 0 to 2 map to status
 * codes 1 to 3, and sends a changed status through MerchantFacade. playFlyAnimation places a small
 * red square on a RelativeLayout at a window point, slides it by a given offset, then removes it.
 */
package com.albetia.app.home.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.vo.Merchant;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.ServiceFactory;

import retrofit.Callback;

/**
 * 营业状态选择：1 营业中，2 休息中，3 繁忙中
 */
public class BusinessStatusDialog {
    /**
     * Index i stands for status i + 1, so this order must follow the status codes.
     */
    private static final String[] STATUS_NAMES = {"营业中", "休息中", "繁忙中"};
    /**
     * Width and height of the dot, passed to LayoutParams as pixels.
     */
    private static final int FLY_SIZE = 24;
    /**
     * Animation length in milliseconds.
     */
    private static final long FLY_DURATION = 500;

    /**
     * 选中与当前不同的状态后提交到服务器，结果交给 callback
     */
    public static void show(Activity activity, final int businessStatus, final Callback<BaseResult<Merchant>> callback) {
        // The checked item is businessStatus - 1, so status 0 gives -1 and no item is checked.
        new AlertDialog.Builder(activity).setTitle("修改营业状态")
                .setSingleChoiceItems(STATUS_NAMES, businessStatus - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes on the first tap; there is no separate confirm step.
                        dialog.dismiss();
                        // Picking the current status sends nothing and the callback never runs.
                        // For example, current 2 and tap index 1 gives 2, so nothing is sent; tap
                        // index 2 sends 3.
                        if (which + 1 != businessStatus) {
                            ServiceFactory.create(MerchantFacade.class).setBusinessStatus(which + 1, callback);
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * 从 topRightLoc（窗口坐标）飞出一个小圆点，平移 srcPoint 后消失
     */
    public static void playFlyAnimation(int[] topRightLoc, int[] srcPoint, final RelativeLayout windowBase) {
        int[] baseLoc = new int[2];
        // Margins are relative to windowBase, so its window position is subtracted from the target
        // point.
        windowBase.getLocationInWindow(baseLoc);
        final View dot = new View(windowBase.getContext());
        dot.setBackgroundColor(Color.RED);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FLY_SIZE, FLY_SIZE);
        // Subtracting half the size centres the dot on the point. Target (500, 300) with base (0,
        // 100) gives margins 488 and 188.
        params.leftMargin = topRightLoc[0] - baseLoc[0] - FLY_SIZE / 2;
        params.topMargin = topRightLoc[1] - baseLoc[1] - FLY_SIZE / 2;
        windowBase.addView(dot, params);

        // srcPoint is an offset from the start position, not a target point; (-200, 300) moves the
        // dot 200 left and 300 down.
        TranslateAnimation animation = new TranslateAnimation(0, srcPoint[0], 0, srcPoint[1]);
        animation.setDuration(FLY_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // The removal is posted so the view tree is not changed from inside the animation
                // callback.
                windowBase.post(new Runnable() {
                    @Override
                    public void run() {
                        windowBase.removeView(dot);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        dot.startAnimation(animation);
    }
}
