/*
 * Robolectric tests for the app's popup, menu, audio, key, web, tint, action-mode, font and
 * result-registry helpers, run against a real Activity and its content frame. Each test fills a
 * helper's fields by hand, calls one or two of its methods, and checks the outcome either through
 * Robolectric shadows or through arguments that dynamic proxies record. JUnit builds a new
 * instance for every test method, so each test gets its own activity and content frame, and views
 * added in one test never reach another.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.media.*;
import android.net.Uri;
import android.os.*;
import android.util.ArrayMap;
import android.view.*;
import android.webkit.*;
import android.widget.*;
import androidx.media.AudioAttributesImplApi21;
import com.britao.yousee.R;
import java.lang.reflect.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * setup() takes the activity through create, start and resume, so views added to its content
     * frame get attached to a window.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);

    /**
     * Every interface call on the result, including equals and hashCode, goes to the handler.
     * Whatever the handler returns becomes the call's result, so it must suit the called method's
     * return type.
     */
    private <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, handler));
    }

    @Test
    public void detachersRemoveLayoutListenersAndThemselves() {
        View view = new View(activity);
        // This observer is fetched before the view is attached, so attaching merges it into the
        // window's observer and it stops being the one that dispatches layouts.
        ViewTreeObserver dead = view.getViewTreeObserver();
        content.addView(view);
        ViewTreeObserver live = view.getViewTreeObserver();
        int[] calls = {0};
        CascadingPopup cascading = new CascadingPopup(null);
        StandardPopup standard = new StandardPopup();
        live.addOnGlobalLayoutListener(cascading.layoutListener = () -> calls[0]++);
        live.addOnGlobalLayoutListener(standard.layoutListener = () -> calls[0]++);
        cascading.treeObserver = dead;
        standard.treeObserver = live;
        // The int argument pairs with the popup's kind: 0 goes with the cascading popup and 1 with
        // the standard one.
        view.addOnAttachStateChangeListener(new GlobalLayoutDetacher(cascading, 0));
        view.addOnAttachStateChangeListener(new GlobalLayoutDetacher(standard, 1));
        content.removeView(view);
        // Both listeners must be gone from the live observer, even though the cascading popup only
        // holds the stale pre-attach observer.
        live.dispatchOnGlobalLayout();
        assertEquals(0, calls[0]);
        // After a second attach and detach, the stored observers must still be the dead one, which
        // shows that neither detacher ran again.
        cascading.treeObserver = standard.treeObserver = dead;
        content.addView(view);
        content.removeView(view);
        assertSame(dead, cascading.treeObserver);
        assertSame(dead, standard.treeObserver);
    }

    @Test
    public void hoverOpensSubMenuAfterDelayUnlessExited() {
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        MenuModel menu = new MenuModel();
        MenuModel next = new MenuModel();
        popup.shownMenus.addAll(Arrays.asList(new ShownMenu(menu), new ShownMenu(next)));
        MenuItemModel item = new MenuItemModel();
        item.subMenu = new SubMenuModel(menu, item);
        List<Object> log = new ArrayList<>();
        // The recorder flattens every callback's arguments into one log, so a close call followed
        // by an open call shows up as one list.
        MenuCallback recorder = proxy(MenuCallback.class, (p, m, a) -> log.addAll(Arrays.asList(a)));
        menu.callbacks.add(recorder);
        next.callbacks.add(recorder);
        PlatformBridge bridge = new PlatformBridge(popup);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        bridge.onItemHoverEnter(menu, item);
        // At 199 ms nothing has run yet, and one more millisecond triggers it, so the open is
        // delayed by exactly 200 ms.
        looper.idleFor(Duration.ofMillis(199));
        assertTrue(log.isEmpty());
        looper.idleFor(Duration.ofMillis(1));
        // Hovering over the first shown menu first reports next with false, and then the item's
        // submenu.
        assertEquals(Arrays.asList(next, false, item.subMenu), log);
        log.clear();
        bridge.onItemHoverEnter(menu, item);
        // Exiting before the delay ends cancels the pending open, so the full 200 ms passes with
        // nothing logged.
        bridge.onItemHoverExit(menu, null);
        looper.idleFor(Duration.ofMillis(200));
        assertTrue(log.isEmpty());
        // The hovered menu is now the last shown one, so only the submenu is reported and no close
        // call comes before it.
        bridge.onItemHoverEnter(next, item);
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList(item.subMenu), log);
    }

    @Test
    public void presenterOpensSubMenusAndClosesTheRoot() {
        MenuPresenterBase presenter = new MenuPresenterBase();
        PlatformBridge bridge = new PlatformBridge(presenter);
        presenter.menu = new MenuModel();
        presenter.menu.callbacks.add(bridge);
        MenuItemModel item = new MenuItemModel();
        // The submenu sits three levels deep, and the root of the chain is the presenter's own
        // menu.
        SubMenuModel sub = new SubMenuModel(new SubMenuModel(new SubMenuModel(presenter.menu, item), item), item);
        // With no presenter callback set yet, opening the submenu reports false.
        assertFalse(bridge.onOpenSubMenu(sub));
        List<Object> log = new ArrayList<>();
        presenter.callback = proxy(MenuCallback.class, (p, m, a) -> log.addAll(Arrays.asList(a)));
        // Passing the root menu itself reports false, even with a callback set.
        assertFalse(bridge.onOpenSubMenu(presenter.menu));
        assertTrue(bridge.onOpenSubMenu(sub));
        bridge.onCloseMenu(sub, true);
        // Opening logs sub. Closing then logs the root with false, followed by sub with true.
        assertEquals(Arrays.asList(sub, presenter.menu, false, sub, true), log);
    }

    @Test
    public void usageSixteenIsBuiltAsTwelve() {
        Object impl = new PlatformBridge(8).withUsage(16).toAudioAttributesImpl();
        // Usage 16 comes out as 12 in the built attributes. The cast relies on the impl being the
        // Api21 class.
        assertEquals(12, ((AudioAttributesImplApi21) impl).audioAttributes.getUsage());
    }

    @Test
    public void audioFocusIsRequestedAndAbandonedWithOneRequest() {
        AudioManager manager = activity.getSystemService(AudioManager.class);
        AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build();
        // The same request object has to reach both the request call and the abandon call, which
        // the two shadow checks confirm by identity.
        AudioFocusHelper.requestFocus(manager, request);
        assertSame(request, shadowOf(manager).getLastAudioFocusRequest().audioFocusRequest);
        AudioFocusHelper.abandonFocus(manager, request);
        assertSame(request, shadowOf(manager).getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void unhandledKeySearchReportsTheHandlingView() {
        FrameLayout group = new FrameLayout(activity);
        View child = new View(activity);
        group.addView(child);
        KeyEvent handled = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        View.OnUnhandledKeyEventListener listener = (v, e) -> v == child && e == handled;
        // The listener list is stored as a tag on the child. The listener handles only KEYCODE_A,
        // and only when it is sent to the child.
        child.setTag(R.id.tag_unhandled_key_listeners, new ArrayList<>(Arrays.asList(listener)));
        UnhandledKeyManager manager = new UnhandledKeyManager();
        // Both the group and the child are put into attachedViews with null values, so that both
        // are part of the search.
        manager.attachedViews = new WeakHashMap();
        manager.attachedViews.put(group, null);
        manager.attachedViews.put(child, null);
        assertSame(child, manager.findUnhandledKeyView(group, handled));
        // No listener handles KEYCODE_B, so the search finds no view.
        assertNull(manager.findUnhandledKeyView(group, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)));
    }

    @Test
    public void webViewClientLoadsNavigationInSameView() {
        WebView webView = new WebView(activity);
        // Every method of this request answers with the Uri, so only getUrl may be called on it.
        WebResourceRequest request = proxy(WebResourceRequest.class, (p, m, a) -> Uri.parse("https://a.test/"));
        // The client returns false, yet the shadow shows that the URL was loaded into the same
        // WebView.
        assertFalse(new UrlLoadingWebViewClient().shouldOverrideUrlLoading(webView, request));
        assertEquals("https://a.test/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void imageTintUsesStateColourOrClears() {
        ImageView view = new ImageView(activity);
        view.setImageDrawable(new ColorDrawable(Color.WHITE));
        view.setSelected(true);
        // A selected view picks RED; any other state falls through to the empty set and gets 0.
        int[][] states = {{android.R.attr.state_selected}, {}};
        new TaggedHolder(view, 0, new TintInfo(new ColorStateList(states, new int[] {Color.RED, 0}), null)).applyImageTint();
        // Comparing the filters by value shows that the selected colour was applied in SRC_IN
        // mode.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), view.getDrawable().getColorFilter());
        // A TintInfo with no tint list clears any colour filter that was applied before.
        new TaggedHolder(view, 0, new TintInfo(null, null)).applyImageTint();
        assertNull(view.getDrawable().getColorFilter());
    }

    @Test
    public void attributesTileSeekBarAndTintImageView() {
        SeekBar bar = new SeekBar(activity);
        // Kind 0 handles the SeekBar case. Kind 1 further down handles an ImageView with srcCompat
        // and tint attributes.
        new TaggedHolder(0, bar).loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.indeterminateDrawable, "@android:drawable/progress_indeterminate_horizontal")
                .addAttribute(android.R.attr.progressDrawable, "@android:drawable/btn_star_big_on").build(), 0);
        // The first frame of the indeterminate animation is expected to come back wrapped in a
        // ClipDrawable, and the star progress drawable as a ShapeDrawable.
        assertTrue(((AnimationDrawable) bar.getIndeterminateDrawable()).getFrame(0) instanceof ClipDrawable);
        assertTrue(bar.getProgressDrawable() instanceof ShapeDrawable);
        ImageView view = new ImageView(activity);
        new TaggedHolder(1, view).loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.srcCompat, "@android:drawable/btn_star")
                .addAttribute(R.attr.tint, "#ff0000")
                .addAttribute(R.attr.tintMode, "multiply").build(), 0);
        assertNotNull(view.getDrawable());
        assertEquals(Color.RED, view.getImageTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.MULTIPLY, view.getImageTintMode());
    }

    @Test
    public void actionModeIsWrappedOnceAndFadesOut() {
        CompatDelegate delegate = new CompatDelegate(activity.getWindow(), content);
        content.addView(delegate.actionModeView = new View(activity));
        delegate.actionModePopup = new PopupWindow(new View(activity), 9, 9);
        delegate.actionModePopup.showAtLocation(content, 0, 0, 0);
        // This action mode does nothing. Only its identity matters, as the object that the
        // delegate's actionMode field points to.
        CompatActionMode mode = new CompatActionMode() {
            public void setTitle(CharSequence title) {}
            public void setTitle(int resId) {}
            public void setSubtitle(CharSequence subtitle) {}
            public void setSubtitle(int resId) {}
            public void setCustomView(View view) {}
            public void invalidate() {}
            public void finish() {}
            public Menu getMenu() { return null; }
            public CharSequence getTitle() { return null; }
            public CharSequence getSubtitle() { return null; }
            public View getCustomView() { return null; }
            public MenuInflater getMenuInflater() { return null; }
        };
        delegate.actionMode = mode;
        List<Object[]> calls = new ArrayList<>();
        ActionMode.Callback callback = proxy(ActionMode.Callback.class, (p, m, a) -> calls.add(a));
        // equals compares by identity, and every other call returns 1, which suits hashCode, so
        // the menu can serve as a map key.
        CompatMenu menu = proxy(CompatMenu.class, (p, m, a) -> m.getName().equals("equals") ? p == a[0] : 1);
        TaggedHolder holder = new TaggedHolder(new MergedRecord(callback, activity, new ArrayList<>(), new ArrayMap<>()), 0, delegate);
        // Both prepare calls must report true. The sameness checks below show that the callback
        // got the same wrapped mode every time, and the same wrapped menu in both prepare calls.
        assertTrue(holder.onPrepareActionMode(mode, menu) && holder.onPrepareActionMode(mode, menu));
        holder.onDestroyActionMode(mode);
        assertSame(calls.get(0)[0], calls.get(1)[0]);
        assertSame(calls.get(0)[0], calls.get(2)[0]);
        assertSame(calls.get(0)[1], calls.get(1)[1]);
        // One second of looper time lets the fade finish: the view becomes GONE, the popup is
        // dismissed and the animation reference is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, delegate.actionModeView.getVisibility());
        assertFalse(delegate.actionModePopup.isShowing());
        assertNull(delegate.fadeAnimation);
    }

    @Test
    public void fontResultIsDeliveredOnTheExecutor() {
        KindedHandle handle = new KindedHandle(0, null);
        List<Runnable> queued = new ArrayList<>();
        // The executor only queues work, so nothing from a delivery takes effect until the queue
        // runs.
        TaggedHolder holder = new TaggedHolder(handle, 0, (Executor) queued::add);
        holder.deliverFontResult(new FontResult(0, Typeface.MONOSPACE));
        holder.deliverFontResult(new FontResult(-3, null));
        // Before the queue runs, neither delivery has touched the handle.
        assertNull(handle.getTypeface());
        queued.forEach(Runnable::run);
        assertSame(Typeface.MONOSPACE, handle.getTypeface());
        // Running the queue in order applies both results: the typeface from status 0 and the
        // failure status -3.
        assertEquals(-3, handle.getFailureStatus());
    }

    @Test
    public void unregisterDropsTheKeyAndFailsOnLifecycleContainer() {
        ResultRegistry registry = new ResultRegistry();
        registry.getKeyToRequestCode().put("k", 7);
        registry.getRequestCodeToKey().put(7, "k");
        registry.getKeyToCallback().put("k", 0);
        registry.getParsedPendingResults().put("k", 0);
        // A pending result is set under the key, so unregistering also logs it. The second log
        // entry for the tag prints it through its default toString.
        registry.getPendingResults().putParcelable("k", new ResultEnvelope(1, null));
        new TaggedHolder(registry, 0, "k").unregister();
        assertTrue(registry.getKeyToRequestCode().isEmpty() && registry.getRequestCodeToKey().isEmpty());
        assertTrue(registry.getKeyToCallback().isEmpty() && registry.getParsedPendingResults().isEmpty());
        assertTrue(registry.getPendingResults().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("ActivityResultRegistry").get(1).msg.contains("ResultEnvelope@"));
        registry.getKeyToLifecycleContainers().put("k", 0);
        // The first unregister cleared the key. Once a lifecycle container is registered for it,
        // unregistering throws.
        assertThrows(IllegalStateException.class, () -> new TaggedHolder(registry, 0, "k").unregister());
    }
}
