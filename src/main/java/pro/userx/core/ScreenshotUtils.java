/*
 * Captures the current foreground activity's visible windows into one downscaled ARGB_8888 bitmap.
 * takeScreenshot and captureActivityBitmap pick the thread, then createWindowBitmap reads the
 * window manager's private root list by reflection (collectWindows → buildWindowInfos →
 * alignWindows → reorderWindows), sizes the bitmap from the windows' outer bounds and hands off to
 * drawWindows. drawWindows paints each root through drawRootToBitmap, can mask FLAG_SECURE windows
 * in yellow, and adds keyboard and watermark overlays last. Static state is shared across calls:
 * snapshotBitmap, filled by a proxy map snapshot callback, lastCaptureTime, which throttles
 * snapshot requests, and the cached keyboardHeightThreshold.
 */
package pro.userx.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import pro.userx.AppState;
import pro.userx.server.model.response.VideoQuality;

@SuppressWarnings({"Convert2Diamond", "WeakerAccess", "unused", "TryFinallyCanBeTryWithResources", "JavaReflectionMemberAccess"})
public class ScreenshotUtils {

    public static int unusedCounter = 0;

    // Built once when the class loads; it is null when the maps SnapshotReadyCallback class cannot
    // be loaded, because createSnapshotCallback catches every Throwable and returns null.
    public static Object snapshotCallback = ScreenshotUtils.createSnapshotCallback();
    // Epoch millis of the last requestMapSnapshot call; drawRootToBitmap compares it with
    // AppState.mapSnapshotIntervalMs to limit how often snapshots are requested.
    public static long lastCaptureTime;

    // Pairs a root view with its bounds and the layout params at the same index of the manager's
    // params list; alignWindows later shifts mBounds in place, so the final field still points at
    // a Rect that can change.
    public static class WindowInfo {
        public final View mView;
        public final Rect mBounds;
        public final WindowManager.LayoutParams mLayoutParams;

        public WindowInfo(View view, Rect bound, WindowManager.LayoutParams layoutParams) {
            mView = view;
            mBounds = bound;
            mLayoutParams = layoutParams;
        }

        public static Rect getBounds(WindowInfo windowInfo) {
            return windowInfo.mBounds;
        }

        public static WindowManager.LayoutParams getLayoutParams(WindowInfo windowInfo) {
            return windowInfo.mLayoutParams;
        }

        public static View getViewOf(WindowInfo windowInfo) {
            return windowInfo.mView;
        }

        public Context getContext() {
            return mView.getContext();
        }

        public View getView() {
            return mView;
        }

        /**
         * reorderWindows uses this check together with isApplicationWindow to move an activity's
         * base window in front of its other application windows.
         */
        public boolean isStartingWindow() {
            return mLayoutParams.type == WindowManager.LayoutParams.TYPE_APPLICATION;
        }

        public boolean isApplicationWindow() {
            return mLayoutParams.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        }
    }

    // Pixel threshold for keyboard detection, worked out from 100dp on the first check; 0 means it
    // has not been computed yet.
    public static int keyboardHeightThreshold;

    /**
     * Takes a screenshot to a bitmap
     *
     * @param activity Activity to capture
     */
    public static Bitmap takeScreenshot(final Activity activity, final boolean checkKeyboard, final boolean drawWatermark, final VideoQuality quality, final boolean runOutsideMainThread, final boolean hideSecure) {
        try {
            // Any Throwable, including an InterruptedException from the wait in
            // captureActivityBitmap, is logged and becomes a null result.
            return captureActivityBitmap(activity, checkKeyboard, drawWatermark, quality, runOutsideMainThread, hideSecure);
        } catch (Throwable t) {
            Logger.log("ScreenshotUtils", "Unable to take screenshot to bitmap of activity " + t.getMessage());
            return null;
        }
    }

    // Last bitmap delivered to the snapshot proxy; null until the first delivery, then drawn over
    // the target view by drawViews and passed back into the next snapshot request.
    public static Bitmap snapshotBitmap;

    public static Bitmap getSnapshotBitmap() {
        return snapshotBitmap;
    }

    public static Bitmap setSnapshotBitmap(Bitmap snapshotBitmap1) {
        snapshotBitmap = snapshotBitmap1;
        return snapshotBitmap1;
    }

    /**
     * Captures the bitmap of the activity's windows. Off the main thread, unless
     * runOutsideMainThread is set, blocks the caller thread until
     * {@link #createWindowBitmap(android.graphics.Bitmap[],VideoQuality, boolean,boolean, boolean)}
     * has run on the main thread via a Handler.
     */
    public static Bitmap captureActivityBitmap(final Activity activity, final boolean checkKeyboard, final boolean drawWatermark, final VideoQuality quality, final boolean runOutsideMainThread, final boolean hideSecure) throws InterruptedException {
        final long start = System.currentTimeMillis();
        // A one-element array lets the posted Runnable hand its bitmap back to the waiting thread.
        final Bitmap[] ret = new Bitmap[1];
        // Renders inline on the main looper or when the caller asks for it. If rendering throws
        // after the bitmap is allocated, ret[0] holds a partly drawn bitmap rather than null.
        if (Looper.myLooper() == Looper.getMainLooper() || runOutsideMainThread) {
            try {
                createWindowBitmap(ret, quality, checkKeyboard, drawWatermark, hideSecure); // render on the calling thread
            } catch (Throwable t) {
                //do nothing
            }
        } else {
            // Because countDown sits in the finally block, the waiting thread is released whether
            // the task succeeds or throws.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            final Handler handler = new Handler(AppState.getContext().getMainLooper()); // post a task on the Application's main thread
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        createWindowBitmap(ret, quality, checkKeyboard, drawWatermark, hideSecure);
                    } catch (Throwable t) {
                        //do nothing
                    } finally {
                        countDownLatch.countDown();
                    }
                }
            });
            // Waits with no timeout, so the caller stays blocked until the main thread gets to the
            // posted task.
            countDownLatch.await();
        }
        long end = System.currentTimeMillis();
        return ret[0];
    }

    public static void renderWindows(Bitmap[] bitmaps, VideoQuality videoQuality, final boolean checkKeyboard, boolean drawWatermark, boolean hideSecure) {
        createWindowBitmap(bitmaps, videoQuality, checkKeyboard, drawWatermark, hideSecure);
    }

    // Draws AppState.getCurrentActivity() rather than the activity given to the callers above. The
    // bitmap size comes from the largest right and bottom edges of the aligned bounds.
    public static void createWindowBitmap(Bitmap[] bitmaps, VideoQuality scale, boolean checkKeyboard, boolean drawWatermark, boolean hideSecure) {
        Activity foregroundActivity = AppState.getCurrentActivity();
        final List<ScreenshotUtils.WindowInfo> windows = collectWindows(foregroundActivity);

        // size of the combined window area
        int width = Integer.MIN_VALUE;
        int height = Integer.MIN_VALUE;
        for (WindowInfo windowInfo : windows) {
            if (windowInfo.mBounds.right > width) {
                width = windowInfo.mBounds.right;
            }
            if (windowInfo.mBounds.bottom > height) {
                height = windowInfo.mBounds.bottom;
            }
        }

        // Caps the downscale so the output stays about 250 px wide or more. Example: width 1080
        // gives 4.32; a quality value of 2 wins, so a 1080×2400 area becomes a 540×1200 bitmap,
        // while a quality value of 5 is cut to 4.32, giving 250 px wide.
        float scaleFloat = (float) width * 1.0f/(float) 250;
        float scaleInput = Math.min(scaleFloat, scale.getValue());

        // With no windows, width and height stay at Integer.MIN_VALUE and scaleInput turns
        // negative, so the divisions give a small blank bitmap of roughly 250 px a side instead of
        // throwing.
        bitmaps[0] = Bitmap.createBitmap((int) (width / scaleInput), (int) (height / scaleInput), Bitmap.Config.ARGB_8888);

        // When this is non-null, it replaces view drawing for every unmasked window in
        // drawRootToBitmap.
        Bitmap flutterBitmap = getFlutterBitmap(AppState.getCurrentActivity());
        // The result decides whether the gray "Keyboard" placeholder is painted over the bottom of
        // the frame.
        boolean preventTouchInput = isKeyboardVisible(AppState.getCurrentActivity(), checkKeyboard);
        drawWindows(windows, bitmaps[0], preventTouchInput, drawWatermark, scaleInput, hideSecure, flutterBitmap);
    }

    // Goes through reflection so no Flutter dependency is needed at compile time. The result is
    // null if the class is absent (ignored silently), if the activity is not that type or if the
    // view is null; other reflection failures are logged and also give null.
    public static Bitmap getFlutterBitmap(Activity activity) {
        Bitmap flutterBitmap = null;
        try {
            Class<?> flutterClazz = Class.forName("io.flutter.app.FlutterActivity");

            if ((flutterClazz != null) && (flutterClazz.isInstance(activity))) {
                Method viewGetter = flutterClazz.getMethod("getFlutterView");
                View flutterView = (View) viewGetter.invoke(activity);

                if (flutterView != null) {
                    Method getBitmapMethod = flutterView.getClass().getMethod("getBitmap");
                    flutterBitmap = (Bitmap) getBitmapMethod.invoke(flutterView);
                }
            }
        } catch (ClassNotFoundException e) {
        } catch (Exception e) {
            Logger.log("flutter", e);
        }

        return flutterBitmap;
    }

    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // DENSITY_DEFAULT is 160, so for example 100dp on a 480 dpi screen gives 300 px.
        return valueInDp * ((float) metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Tells whether the soft keyboard takes more than 100dp of the activity's root view.
     */
    public static boolean isKeyboardVisible(Activity activity, boolean checkKeyboard) {
        boolean keyboardVisible = false;
        if (checkKeyboard && activity != null) {
            // Worked out once from the first activity checked, then reused for every later
            // activity.
            if (keyboardHeightThreshold == 0) {
                keyboardHeightThreshold = Math.round(dpToPx(activity, 100.0f));
            }
            Rect rect = new Rect();
            View view = DisplayUtils.getContentView(activity);
            if (view != null) {
                view.getWindowVisibleDisplayFrame(rect);
                // Root view height minus the visible frame height; for example 2400 − 1500 = 900
                // px is above a 300 px threshold, so the keyboard counts as visible.
                if (view.getRootView().getHeight() - rect.height() > keyboardHeightThreshold) {
                    keyboardVisible = true;
                }
            }
        }
        return keyboardVisible;
    }

    // Turns any exception into null, including the NullPointerException from a null target. A
    // chain of these reads therefore yields null from the first missing link onward.
    public static Object getFieldValueSafe(String fieldName, Object target) {
        try {
            return getFieldValue(fieldName, target);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object getFieldValue(String fieldName, Object target) throws IllegalAccessException, NoSuchFieldException {
        Field field = findField(fieldName, target.getClass());
        // Needed to read private framework fields. If no class in the hierarchy declares the name,
        // findField throws before this point.
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Looks up a declared field by name in the class and its superclasses.
     */
    public static Field findField(String fieldName, Class<?> clazz) throws NoSuchFieldException {
        // Searches from the most derived class upward and stops before Object, so a subclass field
        // hides a superclass field with the same name.
        for (Class<?> current = clazz; current != Object.class; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                if (fieldName.equals(field.getName())) {
                    return field;
                }
            }
        }
        throw new NoSuchFieldException("Field " + fieldName + " not found for class " + clazz);
    }

    /**
     * Collects the visible root windows from the WindowManagerGlobal internals,
     * aligns them to (0, 0) and reorders them.
     */
    public static List<WindowInfo> collectWindows(Activity foregroundActivity) {
        // A null activity or window manager gives an empty list, which later produces the small
        // blank bitmap in createWindowBitmap.
        if ((foregroundActivity == null) || (foregroundActivity.getWindowManager() == null)) {
            return Collections.emptyList();
        }

        // The reflective chain runs activity WindowManager → mGlobal → the parallel mRoots and
        // mParams lists, which are matched by index.
        final Object globalWindowManager = getFieldValueSafe("mGlobal", foregroundActivity.getWindowManager()); // WindowManagerGlobal instance

        final Object roots = getFieldValueSafe("mRoots", globalWindowManager); // List<ViewRootImpl>
        final Object paramsObj = getFieldValueSafe("mParams", globalWindowManager); // List<WindowManager.LayoutParams>

        // List<ViewRootImpl> --> ViewRootImpl[]
        final Object[] rootsArray = ((List<?>) roots).toArray();
        // List<WindowManager.LayoutParams> -> WindowManager.LayoutParams[]
        final List<?> paramsList = (List<?>) paramsObj;
        // If any field read above returned null, these conversions throw, and nothing here catches
        // it; the exception reaches createWindowBitmap's callers.
        final WindowManager.LayoutParams[] paramsArray = paramsList.toArray(new WindowManager.LayoutParams[paramsList.size()]);
        List<WindowInfo> windows = buildWindowInfos(rootsArray, paramsArray);

        if (windows.isEmpty()) {
            return Collections.emptyList();
        }
        // alignWindows only changes bounds, and reorderWindows only changes draw order; both act
        // in place on the same list.
        alignWindows(windows);
        reorderWindows(windows);
        return windows;
    }

    // The i-th params entry is taken to describe the i-th root. Roots with no mView, or whose view
    // is not shown, are left out.
    public static List<WindowInfo> buildWindowInfos(Object[] rootsArray, WindowManager.LayoutParams[] paramsArray) {
        List<WindowInfo> windows = new ArrayList<WindowInfo>();
        for (int i = 0; i < rootsArray.length; i++) {
            final Object viewRootImpl = rootsArray[i];
            final View decorView = (View) getFieldValueSafe("mView", viewRootImpl /* ViewRootImpl instance */);

            if (decorView == null) {
                Logger.log("ScreenshotUtils", "null View stored as root in Global window manager, skipping");
                continue;
            }

            if (decorView.isShown()) {
                // window position from AttachInfo, falling back to the view's own position
                final Object attachInfo = getFieldValueSafe("mAttachInfo", viewRootImpl /* ViewRootImpl instance */);
                final Object topResult = getFieldValueSafe("mWindowTop", attachInfo /* AttachInfo instance */);
                // If AttachInfo or its fields cannot be read, the safe reads return null and the
                // view's own top and left are used instead.
                final int top = topResult == null ? decorView.getTop() : (Integer) topResult;
                final Object leftResult = getFieldValueSafe("mWindowLeft", attachInfo /* AttachInfo instance */);
                final int left = leftResult == null ? decorView.getLeft() : (Integer) leftResult;
                final Rect winFrame = (Rect) getFieldValueSafe("mWinFrame", viewRootImpl /* ViewRootImpl instance */);
                // The size comes from the window frame when it can be read, otherwise from the
                // view's measured size.
                final int width = winFrame == null ? decorView.getWidth() : winFrame.width();
                final int height = winFrame == null ? decorView.getHeight() : winFrame.height();
                Rect rect = new Rect(left, top, left + width, top + height);
                // Only a missing mWindowTop triggers this: the rect is then rebuilt from the
                // on-screen location and view size, which discards the left and frame size found
                // above.
                if (topResult == null) {
                    final int[] locations = new int[2];
                    decorView.getLocationOnScreen(locations);
                    rect = new Rect(locations[0], locations[1], locations[0] + decorView.getWidth(), locations[1] + decorView.getHeight());
                }
                // The layout params come from the same index as the root, not from the view
                // itself.
                windows.add(new WindowInfo(decorView, rect, paramsArray[i]));
            }
        }
        return windows;
    }

    /**
     * Shifts the window bounds so that the top-left-most corner is at (0, 0).
     *
     * @param windows collected WindowInfo list
     */
    public static void alignWindows(List<ScreenshotUtils.WindowInfo> windows) {
        // Example: windows at (0, 63) and (40, 400) give left 0 and top 63, so they shift to (0,
        // 0) and (40, 337). The Rects are changed in place.
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        for (WindowInfo windowInfo : windows) {
            if (windowInfo.mBounds.top < top) {
                top = windowInfo.mBounds.top;
            }
            if (windowInfo.mBounds.left < left) {
                left = windowInfo.mBounds.left;
            }
        }

        for (WindowInfo windowInfo : windows) {
            windowInfo.mBounds.offset(-left, -top);
        }
    }

    // Implements the maps SnapshotReadyCallback with a dynamic proxy so the maps library is not
    // needed at compile time. Only onSnapshotReady stores its first argument into snapshotBitmap;
    // every call is logged and returns that argument or null.
    public static Object createSnapshotCallback() {
        try {
            Class<?> snapshotCallbackClass = Class.forName("com.google.android.gms.maps.GoogleMap$SnapshotReadyCallback");
            return Proxy.newProxyInstance(snapshotCallbackClass.getClassLoader(), new Class[]{snapshotCallbackClass}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    Object result = null;
                    try {
                        if (method.getName().equals("onSnapshotReady")) {
                            result = args[0];
                            snapshotBitmap = (Bitmap) result;
                        }
                    } catch (Exception e) {
                        Logger.log(">>>>>>in", e.toString() + "<");
                    }
                    Logger.log(">>>>>>in", snapshotBitmap + "int");
                    return result;
                }
            });
        } catch (Throwable t) {
            Logger.log("initgooglemap", t);
            return null;
        }

    }

    /**
     * Renders the given list of windows to the bitmap with applying a default scaling
     *
     * @param windows collected WindowInfos
     * @param rootBitmap root bitmap where windows are rendered
     * @param preventTouchInput whether the keyboard placeholder is drawn over the bitmap
     */
    public static boolean drawWindows(final List<ScreenshotUtils.WindowInfo> windows, Bitmap rootBitmap, boolean preventTouchInput, boolean drawWatermark, float scale, boolean hideSecure, Bitmap flutterBitmap) {
        long $tart = System.currentTimeMillis();
        boolean successful = false;
        for (WindowInfo windowInfo : windows) {
            // Asks DisplayUtils.getHiddenField for the view's "this$0" field first, then
            // "mWindow". FLAG_SECURE is tested only when the result is a Window and hideSecure is
            // set.
            Object keyboardContainer = DisplayUtils.getHiddenField("this$0", windowInfo.getView());
            if (keyboardContainer == null) {
                keyboardContainer = DisplayUtils.getHiddenField("mWindow", windowInfo.getView());
            }
            boolean isSecure = ((keyboardContainer instanceof Window) && hideSecure)
                    ? (((Window) keyboardContainer).getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE
                    : false;
            // The result is true if at least one window drew without throwing; an empty list gives
            // false.
            successful |= drawRootToBitmap(windowInfo, rootBitmap, scale, isSecure, flutterBitmap);
        }

        // The overlays are drawn after every window so they sit on top of all content.
        if (preventTouchInput) {
            drawKeyboardPlaceholder(rootBitmap, scale);
        }

        if (drawWatermark) {
            drawWatermark(rootBitmap, scale);
        }

        long $elapsed = System.currentTimeMillis() - $tart;
        return successful;
    }

    /**
     * Draws the given WindowInfo to the bitmap
     *
     * @param windowInfo collected WindowInfo
     * @param rootBitmap root bitmap where window is rendered
     * @param mask whether window content should be masked
     */
    public static boolean drawRootToBitmap(final ScreenshotUtils.WindowInfo windowInfo, Bitmap rootBitmap, float scale, boolean mask, Bitmap flutterBitmap) {
        try {

            // render background dimmer, if needed
            if ((windowInfo.mLayoutParams.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
                final float dimAmount = windowInfo.mLayoutParams.dimAmount;
                int alpha = (int) (dimAmount * 255.0f);
                Canvas canvas = new Canvas(rootBitmap);
                canvas.drawARGB(alpha, 0, 0, 0);
            }

            // render view contents and decorations; resize and draw the window token offset
            int[] location = new int[2];
            // The vertical offset of the view inside its window goes into the canvas translation;
            // the horizontal offset is used only by the mask rectangle.
            windowInfo.getView().getLocationInWindow(location);

            final Canvas canvas = new Canvas(rootBitmap);
            // The translation is given in bitmap pixels because it comes before the scale.
            // Example: top 337, location 0 and scale 2 give 168.5 px.
            canvas.translate(windowInfo.mBounds.left / scale, (windowInfo.mBounds.top + location[1]) / scale);
            canvas.scale(1f / scale, 1f / scale);
            // A secure window gets a yellow block the size of its root view instead of its
            // content.
            if (mask) {
                Paint p = new Paint();
                p.setStyle(Paint.Style.FILL);
                p.setColor(Color.YELLOW);
                canvas.drawRect(location[0] + windowInfo.getView().getWidth(), location[1] + windowInfo.getView().getHeight(), location[0], location[1], p);
            } else {
                long $tart = System.currentTimeMillis();
                if (flutterBitmap != null) {
                    // The Flutter frame is drawn at the window origin in place of the view tree.
                    canvas.drawBitmap(flutterBitmap, 0, 0, null);
                } else {
                    windowInfo.mView.draw(canvas);
                }
                long $elapsed = System.currentTimeMillis() - $tart;
                // Each attached view that is still alive and found in this window's tree is
                // covered by a yellow rect; the −location[1] offset cancels the vertical shift
                // already in the translation.
                for (WeakReference<View> viewWeakReference : AppState.attachedViews) {
                    final View dialogView = viewWeakReference.get();
                    if (dialogView != null) {
                        drawViewsWithOffset(windowInfo.mView, dialogView, new AtomicBoolean(false), canvas, -location[1]);
                    }
                }

                long now = System.currentTimeMillis();
                View focusedView = AppState.getFocusedView();
                // A new snapshot is requested only after the interval has passed and when a target
                // view is visible. drawViews runs whenever the outer condition holds, pasting
                // whatever snapshot the callback has delivered so far.
                if (AppState.shouldRequestMapSnapshot && (AppState.keyboardViewId != -1 || focusedView != null)) {
                    if ((now - lastCaptureTime > AppState.mapSnapshotIntervalMs) && hasVisibleTarget(windowInfo.mView, focusedView)) {
                        requestMapSnapshot();
                        // Set even if the reflective request failed, because requestMapSnapshot
                        // swallows its errors.
                        lastCaptureTime = System.currentTimeMillis();
                    }
                    drawViews(windowInfo.mView, focusedView, new AtomicBoolean(false), canvas);
                }
            }
            return true;
        } catch (Throwable t) {
            Logger.log(">>>>drawRootToBitmap", t);
            // A failure leaves whatever this window had already drawn in the bitmap.
            return false;
        }
    }

    public static boolean hasVisibleTarget(View view, View targetView) {
        // A target is a view whose id equals keyboardViewId (but not NO_ID) or the given view
        // itself. A matched view must be shown and have a non-empty visible rect; its children are
        // not searched.
        if ((((view.getId() == AppState.keyboardViewId && view.getId() != View.NO_ID) || view == targetView))) {
            Rect rect = new Rect();
            return view.isShown() && view.getGlobalVisibleRect(rect);
        }

        if (view instanceof ViewGroup) {
            boolean visibleTarget = false;
            ViewGroup viewGroup = ((ViewGroup) view);
            // Depth-first, and it stops at the first sibling subtree that contains a visible
            // target.
            for (int i = 0; !visibleTarget && i < viewGroup.getChildCount(); i++) {
                visibleTarget = hasVisibleTarget(viewGroup.getChildAt(i), targetView);
            }
            return visibleTarget;
        }

        return false;
    }

    public static void drawViews(View view, View targetView, AtomicBoolean drawn, Canvas canvas) {
        // If snapshotBitmap is null, no view counts as the target, drawn stays false and nothing
        // is painted.
        if (((view.getId() == AppState.keyboardViewId) && (view.getId() != View.NO_ID) || view == targetView) && snapshotBitmap != null) {
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.YELLOW);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            canvas.drawBitmap(snapshotBitmap, location[0], location[1], null);
            drawn.set(true);
        } else {
            if (view.isShown()) {
                // After the snapshot is placed, shown views later in the traversal are redrawn at
                // their window location, so siblings that come after the target stay above the
                // snapshot.
                if (drawn.get()) {
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    canvas.save();
                    canvas.translate(location[0], location[1]);
                    view.draw(canvas);
                    canvas.restore();
                }

                // A subtree is not entered once the snapshot is drawn; the redraw above has
                // already painted it whole.
                if (view instanceof ViewGroup && !drawn.get()) {
                    ViewGroup group = (ViewGroup) view;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        drawViews(group.getChildAt(i), targetView, drawn, canvas);
                    }
                }
            }
        }
    }

    public static void drawViewsWithOffset(View view, View targetView, AtomicBoolean drawn, Canvas canvas, float offset) {
        // Matches by identity only, and descends only into VISIBLE ViewGroups; groups reached
        // after the match are not entered.
        if (view == targetView) {
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.YELLOW);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            canvas.drawRect(location[0] + view.getWidth(), location[1] + view.getHeight() + offset, location[0], location[1] + offset, p);
            drawn.set(true);
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            if (!drawn.get()) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    drawViewsWithOffset(group.getChildAt(i), targetView, drawn, canvas, offset);
                }
            }
        }
    }

    // Calls GoogleMap.snapshot(callback, bitmap) on AppState.googleMap by reflection, passing the
    // previous snapshotBitmap as the bitmap argument. Any failure (library missing, null map) is
    // printed and ignored.
    public static void requestMapSnapshot() {
        try {
            Class<?> googleMapClazz = Class.forName("com.google.android.gms.maps.GoogleMap");
            Class<?> snapshotCallbackClass = Class.forName("com.google.android.gms.maps.GoogleMap$SnapshotReadyCallback");
            Method snapshotMethod = googleMapClazz.getDeclaredMethod("snapshot", snapshotCallbackClass, Bitmap.class);
            snapshotMethod.invoke(AppState.googleMap, snapshotCallback, snapshotBitmap);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void drawWatermark(Bitmap bitmap, float scale) {
        long $tart = System.currentTimeMillis();
        Canvas canvas = new Canvas(bitmap);
        // Coordinates below are in screen pixels; the 1/scale factor maps them onto the smaller
        // bitmap.
        canvas.scale(1f / scale, 1f / scale);
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.GRAY);
        p.setAlpha(150);
        // A 50 px translucent gray band (alpha 150 of 255) across the top, with white 40 px text
        // starting 250 px left of the screen center.
        canvas.drawRect(0, 0, DisplayUtils.getScreenWidth(), 50, p);

        Paint text = new Paint();
        text.setColor(Color.WHITE);
        text.setTextSize(40);
        canvas.drawText(WatermarkText.getText(), DisplayUtils.getScreenWidth() / 2 - 250, 40, text);
        long $elapsed = System.currentTimeMillis() - $tart;
    }

    public static void drawKeyboardPlaceholder(Bitmap bitmap, float scale) {
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / scale, 1f / scale);
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.GRAY);
        p.setAlpha(150);
        int height = DisplayUtils.getScreenHeight();
        // Integer division runs before the float conversion. Example: height 2400 gives 800, so
        // the band covers 1600–2400 and the label baseline sits at 2400 − 400 = 2000.
        float paddingTop = height / 3;
        canvas.drawRect(0, height - paddingTop, DisplayUtils.getScreenWidth(), height, p);

        Paint text = new Paint();
        text.setStyle(Paint.Style.FILL);
        text.setColor(Color.BLACK);
        text.setAlpha(200);
        text.setTextSize(50);
        canvas.drawText("Keyboard", DisplayUtils.getScreenWidth() / 2 - 100, DisplayUtils.getScreenHeight() - DisplayUtils.getScreenHeight() / 6, text);
    }

    // Builds a fingerprint of the current root set by joining the decimal hashCodes of non-null
    // roots in list order and hashing that string. The same roots in the same order give the same
    // value; a null activity or manager gives 0.
    public static long computeWindowsHash(Activity activity) {
        if ((activity == null) || (activity.getWindowManager() == null)) {
            return 0;
        }

        long $tart = System.currentTimeMillis();

        final Object globalWindowManager = getFieldValueSafe("mGlobal", activity.getWindowManager()); // WindowManagerGlobal instance

        final Object roots = getFieldValueSafe("mRoots", globalWindowManager); // List<ViewRootImpl>
        final Object paramsObj = getFieldValueSafe("mParams", globalWindowManager); // List<WindowManager.LayoutParams>

        // List<ViewRootImpl> --> ViewRootImpl[]
        final Object[] rootsArray = ((List<?>) roots).toArray();
        // List<WindowManager.LayoutParams> -> WindowManager.LayoutParams[]
        final List<?> paramsList = (List<?>) paramsObj;
        final WindowManager.LayoutParams[] paramsArray = paramsList.toArray(new WindowManager.LayoutParams[paramsList.size()]);
        String hashStr = "";

        for (int i = 0; i < rootsArray.length; i++) {
            Object viewRootImpl = rootsArray[i];

            if (viewRootImpl != null) {
                hashStr += viewRootImpl.hashCode();
            }
        }
        return hashStr.hashCode();
    }

    // For each TYPE_APPLICATION window, the first later TYPE_BASE_APPLICATION window of the same
    // activity is moved to index i, just before it, so it is drawn first. Example: [A-app, B,
    // A-base] becomes [A-base, A-app, B].
    public static void reorderWindows(List<WindowInfo> windows) {
        if (windows.size() <= 1) {
            return;
        }

        for (int i = 0; i < windows.size() - 1; i++) {

            WindowInfo firstWindow = windows.get(i);
            if (!firstWindow.isStartingWindow()) {
                continue;
            }

            Context firstContext = firstWindow.getContext();
            Activity firstActivity = findActivity(firstContext);
            if (firstActivity == null) {
                // A window whose context has no activity is skipped; reordering goes on with the
                // rest of the list.
                continue;
            }

            for (int j = i + 1; j < windows.size(); j++) {
                WindowInfo secondWindow = windows.get(j);

                if (secondWindow.isApplicationWindow() && findActivity(secondWindow.getContext()) == firstActivity) {
                    // The window is removed by reference and then inserted at i, which pushes the
                    // matching window at i one place later.
                    windows.remove(secondWindow);
                    windows.add(i, secondWindow);
                    break;
                }

            }
        }
    }

    // Unwraps ContextWrapper layers until it reaches an Activity; an Application, a plain Context
    // or null ends the search with null.
    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else if (context instanceof ContextWrapper && !(context instanceof Application)) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
        return null;
    }
}
