package com.albetia.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * 宿主：像系统一样启动、暂停、结束 Activity，转交 startActivityForResult 的结果，
 * 并能点按、输入、返回、列出屏幕上的文字、存成 PNG。
 */
public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastsSeen;

    /** 按清单里标为 LAUNCHER 的 Activity 启动 */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch, -1);
    }

    /** 像别的应用或页面那样用 Intent 打开一个页面 */
    public Activity open(Intent intent) throws Exception {
        return start(intent, -1);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            top().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        requestCodes.add(requestCode);
        controller.setup();
        // 返回键按系统的默认做法结束页面（Robolectric 默认把每个页面当作任务根，只会退到后台）
        shadowOf(controller.get()).setIsTaskRoot(false);
        return controller.get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    /** 让主线程与后台请求跑完，再处理新开的与已结束的 Activity */
    public void settle() throws Exception {
        for (int round = 0; round < 40; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // 每次启动都同时记在两处：按带请求码的一处处理，另一处丢掉
            ShadowActivity.IntentForResult next;
            while (!stack.isEmpty() && (next = shadowOf(top().get()).getNextStartedActivityForResult()) != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (isActivity(next.intent)) {
                    start(next.intent, next.requestCode);
                    changed = true;
                } else {
                    System.out.println("[intent] " + next.intent);
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing()) {
                    finish(i);
                    changed = true;
                }
            }
            if (!changed) {
                Thread.sleep(25);
                // 设备上时间在走：让主线程的钟也走过这段时间，延迟投递的任务（postDelayed）才会到期
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            }
        }
    }

    private boolean isActivity(Intent intent) {
        return intent.getComponent() != null
                && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null;
    }

    private void finish(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        boolean wasTop = index == stack.size();
        ShadowActivity shadow = shadowOf(c.get());
        c.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            if (requestCode >= 0) {
                shadowOf(top().get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            top().restart().resume();
        }
    }

    /** 按下并松开返回键：页面没有接管按下时，松开才走默认的返回 */
    public void back() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity().onKeyDown(KeyEvent.KEYCODE_BACK, down);
        if ((down.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0) {
            activity().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK,
                    0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_TRACKING));
        }
    }

    /** 点按文字或 id 名相符的控件（先找对话框） */
    public void tap(String what) {
        View v = find(what);
        if (v == null) {
            throw new IllegalArgumentException("没有找到: " + what);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
    }

    public View find(String what) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View v = find(dialog.getWindow().getDecorView(), what);
            if (v != null) {
                return v;
            }
        }
        return find(activity().getWindow().getDecorView(), what);
    }

    private View find(View v, String what) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && what.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v.getId() > 0 && what.equals(idName(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** 屏幕上显示的文字：新的提示、对话框、当前 Activity */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (ShadowToast.shownToastCount() > toastsSeen) {
            Toast toast = ShadowToast.getLatestToast();
            if (ShadowToast.getTextOfLatestToast() != null) {
                out.add("[toast] " + ShadowToast.getTextOfLatestToast());
            } else if (toast.getView() != null) {
                collect(toast.getView(), out, "[toast] ");
            }
        }
        toastsSeen = ShadowToast.shownToastCount();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out, "[dialog] ");
        }
        if (activity() != null) {
            out.add("[screen] " + activity().getClass().getSimpleName());
            collect(activity().getWindow().getDecorView(), out, "");
        }
        return out;
    }

    private void collect(View v, List<String> out, String prefix) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                String id = v.getId() > 0 ? idName(v) : null;
                out.add(prefix + text + (id != null ? "  (" + id + ")" : ""));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out, prefix);
            }
        }
    }

    public void png(String file) throws Exception {
        View root = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
