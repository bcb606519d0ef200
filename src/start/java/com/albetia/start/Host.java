/*
 * Plays the system's part for the app under Robolectric: a back stack of activity controllers,
 * running services, and results for requests made for a result. Commands (launch, open, tap, type,
 * drag, touch, back) act on the stack or on the topmost window. settle then drains what the app
 * asked for during that time: new pages, intents for other apps, service starts and stops, and
 * finished pages. texts and png read back the screen. stack and requestCodes are parallel lists,
 * so index i in one always goes with index i in the other.
 */
package com.albetia.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.support.v4.view.ViewPager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * 宿主：像系统一样启动、暂停、结束 Activity，创建、启动、停止 Service，转交 startActivityForResult 的结果，
 * 并能点按、输入、返回、列出屏幕上的文字、存成 PNG。
 */
public class Host {
    /**
     * Bottom to top; top() is the last element.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The request code each page was started with, or -1 when nobody waits for its result.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * Number of toasts already reported, so texts lists each new toast once.
     */
    private int toastsSeen;
    /** 交给应用以外的 Intent（拨号、浏览器……） */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * One controller per service class name, kept until the app stops that service.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** 最后一个交给应用以外（相机、相册、裁剪）并等结果的请求，和发出它的页面 */
    private ShadowActivity.IntentForResult asked;
    private Activity askedBy;
    private final Set<Notification> notificationsSeen = new HashSet<>();
    /** 最新发出的通知 */
    public Notification notification;

    /** 按清单里标为 LAUNCHER 的 Activity 启动 */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // -1: the launcher expects no result.
        return start(launch, -1);
    }

    /** 像别的应用或页面那样用 Intent 打开一个页面（带 SINGLE_TOP 且就是最上面的页面时交给它的 onNewIntent） */
    public Activity open(Intent intent) throws Exception {
        if (singleTop(intent)) {
            top().newIntent(intent);
            return top().get();
        }
        return start(intent, -1);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent, int requestCode) throws Exception {
        // The intent must name an explicit component; the class is loaded by that name.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Clearing happens before the new page is built, so the pages removed never come back
            // to the front.
            clearTop(cls);
        }
        if (!stack.isEmpty()) {
            // The covered page goes through onPause and onStop, as on a device.
            top().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        requestCodes.add(requestCode);
        // setup takes the new page through create, start and resume until it is visible.
        controller.setup();
        // 返回键按系统的默认做法结束页面（Robolectric 默认把每个页面当作任务根，只会退到后台）
        shadowOf(controller.get()).setIsTaskRoot(false);
        return controller.get();
    }

    /** FLAG_ACTIVITY_CLEAR_TOP：像系统那样先结束栈里已有的这个页面和它上面的所有页面，不让下面的页面回到前台 */
    private void clearTop(Class<? extends Activity> cls) {
        // Searches from the bottom, so the lowest matching page is used. With stack A,B,C and B
        // started with CLEAR_TOP, i is 1: C and then B are finished and destroyed, leaving A, and
        // the new B is pushed above it.
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get().getClass() == cls) {
                while (stack.size() > i) {
                    // Removes from both lists at the same index so they stay in step.
                    requestCodes.remove(stack.size() - 1);
                    ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                    c.get().finish();
                    c.pause().stop().destroy();
                }
                return;
            }
        }
    }

    /**
     * Throws on an empty stack; callers check isEmpty or activity() first.
     */
    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    /** 让主线程与后台请求跑完，再处理新开的与已结束的 Activity */
    public void settle() throws Exception {
        // Always runs 40 rounds. A round where nothing changed waits 25 ms of real time and moves
        // the main clock 25 ms, so a quiet app costs about 1 s and 1000 ms of looper time per
        // settle.
        for (int round = 0; round < 40; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // 每次启动都同时记在两处：按带请求码的一处处理，另一处丢掉
            ShadowActivity.IntentForResult next;
            // Reads top() again on each pass. A page started here becomes the top, and the pages
            // it opens in its own onCreate are drained in the same loop.
            while (!stack.isEmpty() && (next = shadowOf(top().get()).getNextStartedActivityForResult()) != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // SINGLE_TOP aimed at the current top goes to its onNewIntent and opens no second
                // instance.
                if (isActivity(next.intent) && singleTop(next.intent)) {
                    top().newIntent(next.intent);
                } else if (isActivity(next.intent)) {
                    start(next.intent, next.requestCode);
                    changed = true;
                } else {
                    // Intents without a component, or that resolve to no activity in the app, go
                    // to outside. Only those with a request code of 0 or more become the pending
                    // request, replacing any earlier one.
                    outside.add(next.intent);
                    if (next.requestCode >= 0) {
                        asked = next;
                        askedBy = top().get();
                    }
                    System.out.println("[intent] " + next.intent);
                }
            }
            // 像系统那样创建、启动与停止 Service
            Intent service;
            // Each start request creates the service if needed and delivers onStartCommand.
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
                // A stop for a service never started here is ignored.
                ServiceController<? extends Service> c = services.remove(service.getComponent().getClassName());
                if (c != null) {
                    c.destroy();
                }
            }
            // Walks from the top down, so removing index i does not shift the indexes still to be
            // checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing()) {
                    finish(i);
                    changed = true;
                }
            }
            // Rounds that changed something repeat at once with no time passing, so pages opened
            // in a chain all settle first.
            if (!changed) {
                Thread.sleep(25);
                // 设备上时间在走：让主线程的钟也走过这段时间，延迟投递的任务（postDelayed）才会到期
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            }
        }
    }

    /** 带 FLAG_ACTIVITY_SINGLE_TOP 且目标就是最上面的页面：交给它的 onNewIntent，不再开一个 */
    private boolean singleTop(Intent intent) {
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && !stack.isEmpty()
                && top().get().getClass().getName().equals(intent.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = services.get(name);
        if (c == null) {
            c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            services.put(name, c);
        }
        // A service already running gets only one more onStartCommand, with flags 0 and startId 1
        // on every call.
        c.withIntent(intent).startCommand(0, 1);
    }

    /** 正在运行的 Service（没有则为 null） */
    public Service service(Class<? extends Service> cls) {
        ServiceController<? extends Service> c = services.get(cls.getName());
        return c == null ? null : c.get();
    }

    private boolean isActivity(Intent intent) {
        // Counts as a page only when explicit and resolvable by the package manager; anything else
        // is handled as an outside intent.
        return intent.getComponent() != null
                && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null;
    }

    private void finish(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        // Checked after removal: with three pages, finishing index 2 leaves size 2, so it was the
        // top. Finishing a lower page sends no result and leaves the top page untouched.
        boolean wasTop = index == stack.size();
        // The shadow is kept so the result set through setResult can still be read after destroy.
        ShadowActivity shadow = shadowOf(c.get());
        c.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            if (requestCode >= 0) {
                // The page that asked gets onActivityResult with the finished page's result code
                // and Intent before it restarts and resumes.
                shadowOf(top().get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            top().restart().resume();
        }
    }

    /** 按下并松开返回键，交给最上面的窗口（显示着的对话框，否则页面）：它没有接管按下时，松开才走默认的返回 */
    public void back() {
        // A showing dialog on the current page takes the key instead of the page.
        KeyEvent.Callback window = dialog() != null ? dialog() : activity();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        window.onKeyDown(KeyEvent.KEYCODE_BACK, down);
        // FLAG_START_TRACKING is set only if onKeyDown called startTracking. A window that
        // consumed the press without tracking gets no key up, so its default back action does not
        // run.
        if ((down.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0) {
            window.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK,
                    0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_TRACKING));
        }
    }

    /** 点按文字或 id 名相符的控件（只找最上面的窗口） */
    public void tap(String what) {
        View v = find(what);
        if (v == null) {
            throw new IllegalArgumentException("没有找到: " + what);
        }
        // Climbs to the nearest clickable ancestor. When the next parent is an AdapterView, the
        // climbing view is that list's row, and it gets an item click instead. If nothing is
        // clickable, performClick goes to the outermost view reached.
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                // 列表的一行：像手指点行那样交给列表
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * 手指按住控件中间拖动 dy 像素再松开（下拉刷新为正，上拉加载为负）。像设备上手指的事件那样，
     * 按下、移动、松开都交给控件所在窗口的根，由窗口分给各层控件（列表才看得到拖动把手时的移动），两次移动之间主线程走一帧
     */
    public void drag(String idName, int dy) {
        View v = find(idName);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre of the view in window coordinates, where the root of the window expects touch
        // points.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // 帧跟着钟走，每走 16ms 一帧：按住的行碰到列表边上时，触摸助手每帧都再排一帧滚动，不这样一次空转就停不下来
        ShadowChoreographer.setPaused(true);
        try {
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // Ten moves of dy/10 each, then an up at the full dy. For dy 400 the moves reach 40,
            // 80 … 400 and the up is at 400, with 16 ms of looper time before each event, 176 ms
            // in all.
            for (int i = 1; i <= 11; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                int action = i <= 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y + dy * Math.min(i, 10) / 10f, 0));
            }
        } finally {
            // Unpauses even when dispatch throws, so later settle calls still run frames.
            ShadowChoreographer.setPaused(false);
        }
    }

    /** 手指点屏幕上的一点（像素，同 PNG）：经最上面的窗口分发，只有图的引导、盖在窗口上的提示这些没有文字与 id 名的也点得到 */
    public void touch(int x, int y) {
        View root = window().getDecorView();
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        // Screen pixels are turned into coordinates local to the decor view by subtracting its
        // position on screen. The up follows 50 ms later at the same point, which reads as a tap,
        // not a drag.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x - at[0], y - at[1], 0));
    }

    /** 像输入法那样改写输入框里的文字（同一个 Editable） */
    public void type(String idName, String text) {
        EditText field = find(idName, EditText.class);
        if (field == null) {
            throw new IllegalArgumentException("没有找到: " + idName);
        }
        Editable editable = field.getText();
        // Replacing in the existing Editable fires the field's TextWatchers and keeps its spans,
        // as typed input does.
        editable.replace(0, editable.length(), text);
    }

    /** 像个推替身那样把透传消息（action 10001，payload）广播给应用 */
    public static void push(String json) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is limited to the app's own package; the JSON travels as UTF-8 bytes in
        // the payload extra.
        Intent intent = new Intent("com.igexin.sdk.action." + app.getPackageName()).setPackage(app.getPackageName());
        app.sendBroadcast(intent.putExtra("action", 10001).putExtra("payload", json.getBytes("UTF-8")));
    }

    /** 像相机、相册或裁剪程序那样回答最后一个等结果的请求：图片写到要求的位置（EXTRA_OUTPUT），或交回它的 Uri */
    public void pick(File picture) throws Exception {
        // Needs a request left pending by settle. With EXTRA_OUTPUT the picture is copied over
        // that path, with its parent folders created. Otherwise the picture's own file Uri is
        // handed back.
        Uri result = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (result != null) {
            File output = new File(result.getPath());
            output.getParentFile().mkdirs();
            Files.copy(picture.toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            result = Uri.fromFile(picture);
        }
        shadowOf(askedBy).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent().setData(result));
        // Cleared so the same request is answered only once.
        asked = null;
    }

    /** “文字或id名#n” 取第 n 个相符的控件（如只有图标的底部页签 icon#4），前面的跳过 */
    private int skip;

    public View find(String what) {
        return find(what, View.class);
    }

    /** 只算 type 类的控件 */
    public <T extends View> T find(String what, Class<T> type) {
        // skip is shared with the recursive search and is set again on every call, so a count left
        // over from one search never reaches the next.
        skip = 0;
        if (what.matches(".+#\\d+")) {
            // "icon#4" gives skip 3 and what "icon"; the pattern needs at least one character
            // before the #.
            skip = Integer.parseInt(what.substring(what.lastIndexOf('#') + 1)) - 1;
            what = what.substring(0, what.lastIndexOf('#'));
        }
        return type.cast(find(window().getDecorView(), what, type));
    }

    private View find(View v, String what, Class<? extends View> type) {
        // A hidden view or a page that is not current is pruned together with all its children.
        if (!v.isShown() || offPage(v)) {
            return null;
        }
        // The text must equal the whole TextView text, or the resource name of the id must match.
        // skip-- is reached only when these match, so only matching views use up the count.
        // Parents are tested before their children.
        if (type.isInstance(v) && (v instanceof TextView && what.contentEquals(((TextView) v).getText())
                || v.getId() > 0 && what.equals(idName(v))) && skip-- == 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), what, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 当前页面上显示着的最新的对话框（它的 Context 剥开包装就是这个页面），没有则为 null；别的页面的对话框随它的页面在后面或已关掉 */
    private Dialog dialog() {
        // The newest dialog is last, so the search goes backwards.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context page = shown.get(i).getContext();
            // Unwraps ContextWrapper layers such as themed wrappers until it reaches an Activity
            // or the innermost base.
            while (page instanceof ContextWrapper && !(page instanceof Activity)) {
                page = ((ContextWrapper) page).getBaseContext();
            }
            if (shown.get(i).isShowing() && page == activity()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** 最上面的窗口：当前页面上的对话框，否则页面；返回、点按、列出文字都交给它 */
    private Window window() {
        return dialog() != null ? dialog().getWindow() : activity().getWindow();
    }

    private String idName(View v) {
        try {
            // null when the id has no resource entry, for example ids made at run time; the lookup
            // exception is swallowed.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** 屏幕上显示的文字：新的提示、对话框、当前 Activity */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        // Only the latest toast is reported, even if several appeared since the last call. A toast
        // with a custom view is listed through its TextViews.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            Toast toast = ShadowToast.getLatestToast();
            if (ShadowToast.getTextOfLatestToast() != null) {
                out.add("[toast] " + ShadowToast.getTextOfLatestToast());
            } else if (toast.getView() != null) {
                collect(toast.getView(), out, "[toast] ");
            }
        }
        toastsSeen = ShadowToast.shownToastCount();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The set reports each notification once. The latest new one is kept in notification for
        // the notification command.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (notificationsSeen.add(n)) {
                notification = n;
                out.add("[notification] " + shadowOf(n).getContentTitle() + "：" + shadowOf(n).getContentText());
            }
        }
        if (dialog() != null) {
            int before = out.size();
            collect(dialog().getWindow().getDecorView(), out, "[dialog] ");
            // Nothing was added, so the dialog holds no text.
            if (out.size() == before) {
                // 没有文字的对话框（如只有图的引导）也盖着页面：列出它的控件（id 名，没有 id 的图写作“图片”）
                List<String> views = new ArrayList<>();
                parts(dialog().findViewById(android.R.id.content), views);
                out.add("[dialog] 对话框盖着页面：" + String.join("、", views));
            }
        }
        if (activity() != null) {
            out.add("[screen] " + activity().getClass().getSimpleName());
            // The page is listed even under a dialog, after the dialog's lines.
            collect(activity().getWindow().getDecorView(), out, "");
        }
        return out;
    }

    /**
     * ViewPager 里不是当前页的页面，用户看不到（按当前页算：Robolectric 里翻页的滑动不一定走完）。
     * 页面的位置记在 ViewPager 不公开的 LayoutParams.position 里（页面的 left 从第一次填页时的当前页算起，不一定是 位置×宽）
     */
    private static boolean offPage(View v) {
        // Only direct children of a ViewPager are tested, and decor children such as tab strips
        // always count as on page.
        if (!(v.getParent() instanceof ViewPager) || ((ViewPager.LayoutParams) v.getLayoutParams()).isDecor) {
            return false;
        }
        try {
            // The field is looked up on every call; if reflection fails the run stops with
            // IllegalStateException.
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(v.getLayoutParams()) != ((ViewPager) v.getParent()).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void collect(View v, List<String> out, String prefix) {
        // Uses the view's own visibility; hidden ancestors have already been pruned by the
        // recursion.
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // An empty field shows its hint instead, so empty inputs still appear with their id.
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

    /** 显示着的控件里最里层的那些：有 id 的写 id 名，没有 id 的图写“图片” */
    private void parts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only leaves are listed; a ViewGroup with no children counts as a leaf.
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                parts(((ViewGroup) v).getChildAt(i), out);
            }
        } else if (v.getId() > 0 || v instanceof ImageView) {
            // An image that has an id is listed by its id name.
            out.add(v.getId() > 0 ? idName(v) : "图片");
        }
    }

    /** 像手机屏幕那样：先画页面，再把最上面的对话框的窗口画在它在屏幕上的位置（背后按窗口的设置调暗） */
    public void png(String file) throws Exception {
        View root = activity().getWindow().getDecorView();
        // At least 1×1, because a bitmap with zero width or height cannot be created before the
        // first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog() != null) {
            WindowManager.LayoutParams params = dialog().getWindow().getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The alpha is dimAmount scaled to 255: 0.6 gives 153 black over the page.
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            View top = dialog().getWindow().getDecorView();
            int[] page = new int[2], at = new int[2];
            root.getLocationOnScreen(page);
            top.getLocationOnScreen(at);
            // Shifts the canvas by the dialog's offset from the page, so the dialog lands where it
            // sits on screen.
            canvas.translate(at[0] - page[0], at[1] - page[1]);
            top.draw(canvas);
        }
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
