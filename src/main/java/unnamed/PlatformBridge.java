/*
 * Multipurpose adapter that implements many unrelated callback interfaces over one untyped
 * delegate. The constructor used decides what delegate holds, and each method casts it to the type
 * its role needs, so calling a method on an instance built for another role throws
 * ClassCastException. Roles include a one-entry timed list, a compare-and-set state cell, a flow
 * collector wrapper, audio-attribute and protobuf-group writers, popup menu and hover callbacks, a
 * messenger forwarder, a network-transport method handler and an accessibility message handler.
 * Some roles wrap another PlatformBridge and read that inner instance's delegate.
 */
package unnamed;

import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.accessibility.AccessibilityEvent;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import io.flutter.view.AccessibilityBridge;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowCollector;

public class PlatformBridge implements AttributesBuilder, MessageListener, MenuCallback, StreamListener,
        FormatCapabilityProvider, HoverListener, TokenCallback, CallHandler, Messenger, CollectableFlow,
        TimedEntries, TaskListener {
    /**
     * Second info factory used by the int constructor's default branch when the descriptor factory
     * can't be loaded reflectively.
     */
    public static final BasicInfoFactory fallbackFactory = new BasicInfoFactory(1);
    /**
     * Role-specific object set by a constructor; each method assumes the type that matches its own
     * role.
     */
    public Object delegate;

    public PlatformBridge() {
    }

    @Override // unnamed.TimedEntries
    public List getEntries(long timeUs) {
        // The delegate list is the entries at time 0: any non-negative time returns the whole list
        // and a negative time returns an empty one, consistent with getCount of 1 and getTime(0)
        // of 0.
        if (timeUs >= 0) {
            return (List) this.delegate;
        }
        return Collections.EMPTY_LIST;
    }

    public StateValue getCurrentValue() {
        // Reads the AtomicState value through its field updater; a stored NULL_SYMBOL means null
        // and is returned as null.
        AtomicState state = (AtomicState) this.delegate;
        Symbol marker = Checks.NULL_SYMBOL;
        Object current = AtomicState.VALUE_UPDATER.get(state);
        return (StateValue) (current == marker ? null : current);
    }

    /**
     * Lock-free update: reads the value, decides the replacement, and retries the compare-and-set
     * until no other thread changed the value in between.
     */
    public void addEntry(StateValue entry) {
        AtomicState state = (AtomicState) this.delegate;
        Object marker;
        Object current;
        do {
            marker = Checks.NULL_SYMBOL;
            current = AtomicState.VALUE_UPDATER.get(state);
            if (current == marker) {
                current = null;
            }
            StateValue next = (StateValue) current;
            // A ReplaceableState or the INITIAL value is always replaced by entry. A RankedState
            // is replaced only by a strictly higher priority, so stored 3 with entry 5 gives
            // entry, while entry 3 keeps the stored value. A TerminalState is kept, and any other
            // type throws NoWhenBranchMatchedException.
            if (next instanceof ReplaceableState ? false : !Checks.isEqual(next, StateValues.INITIAL)) {
                if (!(next instanceof RankedState)) {
                    if (!(next instanceof TerminalState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (entry.priority > next.priority) {
                    next = entry;
                }
            } else {
                next = entry;
            }
            // Null is mapped back to NULL_SYMBOL so the compare-and-set expects the value the
            // field really holds, and a null result is stored as NULL_SYMBOL.
            if (current == null) {
                current = marker;
            }
            if (next != null) {
                marker = next;
            }
        } while (!state.compareAndSet(current, marker));
    }

    @Override // unnamed.CollectableFlow
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // The collector is wrapped in CollectorAdapter before it reaches the source.
        // COROUTINE_SUSPENDED is passed through so the caller suspends, and any completed result
        // is reported as Unit.
        Object result = ((AsyncSource) this.delegate).collect(new CollectorAdapter(collector, 0), continuation);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override // unnamed.TaskListener
    public void onSuccess(Object result) {
        // The result value is ignored; success completes the pending request's listener through
        // its owner with true.
        PendingRequest request = (PendingRequest) this.delegate;
        request.owner.complete(request.listener, true);
    }

    @Override // unnamed.TaskListener
    public void onFailure(Exception exc) {
        ((PendingRequest) this.delegate).listener.onFailure(exc);
    }

    public UUID getIdentifier() {
        return UuidConstants.DEFAULT;
    }

    public FallbackValue getDefaultValue() {
        return null;
    }

    public int getType() {
        return 1;
    }

    /**
     * This getClass call only forces a NullPointerException when settings is null.
     */
    public ResultKind getResult(ItemRequest request) {
        request.settings.getClass();
        return ResultKind.DEFAULT;
    }

    public void writeGroup(int fieldNumber, Object message, ProtoSchema schema) throws IOException {
        ProtoWriter writer = (ProtoWriter) this.delegate;
        ProtoMessage protoMessage = (ProtoMessage) message;
        // Group encoding: a start-group tag (wire type 3), then the message body written by
        // schema, then an end-group tag (wire type 4), all under the same field number.
        writer.writeTag(fieldNumber, 3);
        schema.writeTo(protoMessage, writer.output);
        writer.writeTag(fieldNumber, 4);
    }

    public AudioAttributesImpl toAudioAttributesImpl() {
        // Builds the platform AudioAttributes from the builder delegate and wraps them in the API
        // 21 implementation.
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) this.delegate).build());
    }

    public int getImageFormatSupport(MediaInfo format) {
        // A null or non-image MIME type gets create(0, 0, 0, 0). The null check also keeps the
        // String switch below from throwing NullPointerException.
        if (format.mimeType == null || !MimeKinds.isImage(format.mimeType)) {
            return Capabilities.create(0, 0, 0, 0);
        }
        String mimeType = format.mimeType;
        int sdkInt = CommonUtil.SDK_INT;
        int kind = -1;
        // This switch only maps the MIME type to a case number; an unlisted image type stays -1
        // and reaches the default branch.
        switch (mimeType) {
            case "image/avif":
                kind = 0;
                break;
            case "image/heic":
                kind = 1;
                break;
            case "image/heif":
                kind = 2;
                break;
            case "image/jpeg":
                kind = 3;
                break;
            case "image/webp":
                kind = 4;
                break;
            case "image/bmp":
                kind = 5;
                break;
            case "image/png":
                kind = 6;
                break;
        }
        // AVIF gets 4 from SDK 34 (UPSIDE_DOWN_CAKE), HEIC and HEIF get 4 from SDK 26 (O), and
        // JPEG, WebP, BMP and PNG always get 4; everything else gets 1. For example, image/heic on
        // SDK 25 returns create(1, 0, 0, 0).
        switch (kind) {
            case 0:
                if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    return Capabilities.create(4, 0, 0, 0);
                }
                return Capabilities.create(1, 0, 0, 0);
            case 1:
            case 2:
                if (sdkInt >= Build.VERSION_CODES.O) {
                    return Capabilities.create(4, 0, 0, 0);
                }
                return Capabilities.create(1, 0, 0, 0);
            case 3:
            case 4:
            case 5:
            case 6:
                return Capabilities.create(4, 0, 0, 0);
            default:
                return Capabilities.create(1, 0, 0, 0);
        }
    }

    /**
     * USAGE_ASSISTANT is passed to the builder as USAGE_ASSISTANCE_NAVIGATION_GUIDANCE, and other
     * values pass unchanged. Returns this for chaining.
     */
    public PlatformBridge setUsage(int usage) {
        if (usage == AudioAttributes.USAGE_ASSISTANT) {
            usage = AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE;
        }
        ((AudioAttributes.Builder) this.delegate).setUsage(usage);
        return this;
    }

    /**
     * Same as setUsage, including its USAGE_ASSISTANT mapping.
     */
    public PlatformBridge withUsage(int usage) {
        return setUsage(usage);
    }

    /**
     * True only for ASCII digits, '#' and '*'.
     */
    public static boolean isDialChar(int c) {
        if (('0' > c || c > '9') && c != '#' && c != '*') {
            return false;
        }
        return true;
    }

    public PlatformBridge(int kind) {
        // Each listed kind sets a fresh delegate: 6 an AtomicInteger at 0, 8 an AudioAttributes
        // builder, 9 a copy-on-write list, 11 SdkInfo, 21 an AtomicState at INITIAL for
        // getCurrentValue and addEntry, and 24 a plain Object. Any other kind builds the composite
        // info factory below.
        switch (kind) {
            case 6:
                this.delegate = new AtomicInteger(0);
                return;
            case 8:
                this.delegate = new AudioAttributes.Builder();
                return;
            case 9:
                this.delegate = new CopyOnWriteArrayList();
                return;
            case 11:
                this.delegate = new SdkInfo();
                return;
            case 21:
                this.delegate = new AtomicState(StateValues.INITIAL);
                return;
            case 24:
                this.delegate = new Object();
                return;
            default:
                InfoFactory[] factories = new InfoFactory[2];
                InfoFactory factory;
                try {
                    // The descriptor factory is looked up by name at runtime. Any exception, such
                    // as a missing class or method, falls back to fallbackFactory, so construction
                    // doesn't throw here.
                    Class<?> cls = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    factory = (InfoFactory) cls.getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception unused) {
                    factory = fallbackFactory;
                }
                // BasicInfoFactory.INSTANCE goes first, and the loaded or fallback factory goes
                // second.
                factories[0] = BasicInfoFactory.INSTANCE;
                factories[1] = factory;
                CompositeInfoFactory allFactories = new CompositeInfoFactory();
                allFactories.factories = factories;
                this.delegate = allFactories;
                return;
        }
    }

    /**
     * Used when the role's object already exists, such as a dispatcher, popup, presenter, token
     * request or another PlatformBridge.
     */
    public PlatformBridge(Object delegate) {
        this.delegate = delegate;
    }

    public static BuiltOptions createEmpty(SourceSpec spec) {
        new ArrayBuilder(5);
        spec.getClass();
        new HashMap();
        throw null;
    }

    /**
     * Labels come in a fixed order, and the list is never empty. Null capabilities, or no
     * internet capability, give ["none"]. Wi-Fi and Wi-Fi Aware count as "wifi", and a capable
     * network with no listed transport gives ["other"]. Wifi plus VPN gives ["wifi", "vpn"].
     */
    public static ArrayList getTransportTypes(NetworkCapabilities networkCapabilities) {
        ArrayList labels = new ArrayList();
        if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                labels.add("wifi");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                labels.add("ethernet");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                labels.add("vpn");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                labels.add("mobile");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                labels.add("bluetooth");
            }
            // The satellite transport is only checked from SDK 35.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                    && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)) {
                labels.add("satellite");
            }
            if (labels.isEmpty() && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                labels.add("other");
            }
        }
        if (labels.isEmpty()) {
            labels.add("none");
        }
        return labels;
    }

    public void onAttached(AttachBinding binding) {
    }

    public void onDetached(AttachBinding binding) {
    }

    /**
     * Cancels only the delayed hover runnable that onItemHoverEnter posted with this menu as its
     * token, leaving other callbacks in place.
     */
    @Override // unnamed.HoverListener
    public void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.delegate).hoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * The single entry sits at time 0. For a negative time the next entry is index 0; from time 0
     * on there is no next entry, given as -1.
     */
    @Override // unnamed.TimedEntries
    public int getNextIndex(long timeUs) {
        if (timeUs < 0) {
            return 0;
        }
        return -1;
    }

    @Override // unnamed.TimedEntries
    public int getCount() {
        return 1;
    }

    @Override // unnamed.TimedEntries
    public long getTime(int index) {
        // Only index 0 is accepted; any other index fails checkArgument.
        Checks.checkArgument(index == 0);
        return 0L;
    }

    @Override // unnamed.MenuCallback
    public boolean onOpenSubMenu(MenuModel menu) {
        MenuPresenterBase presenter = (MenuPresenterBase) this.delegate;
        // The presenter's own menu is never forwarded. Any other menu is cast to SubMenuModel, and
        // a null item throws NullPointerException before forwarding. Without a callback the result
        // is false.
        if (menu != presenter.menu) {
            ((SubMenuModel) menu).item.getClass();
            MenuCallback callback = presenter.callback;
            if (callback != null) {
                return callback.onOpenSubMenu(menu);
            }
        }
        return false;
    }

    public BridgeState getBridgeState() {
        return (BridgeState) this.delegate;
    }

    @Override // unnamed.CallHandler
    public void onMethodCall(MethodCallInfo call, ResultSink result) {
        if ("check".equals(call.method)) {
            // Only "check" is handled; every other method gets notImplemented. The delegate is
            // another PlatformBridge that wraps a ConnectivityManager, and the active network's
            // capabilities are turned into transport labels.
            ConnectivityManager connectivityManager = (ConnectivityManager) ((PlatformBridge) this.delegate).delegate;
            ((ResultHandler) result).success(getTransportTypes(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
            return;
        }
        ((ResultHandler) result).notImplemented();
    }

    @Override // unnamed.MenuCallback
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes the whole menu tree from its parent's root menu, passing
        // false, before the callback is told.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        MenuCallback callback = ((MenuPresenterBase) this.delegate).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override // unnamed.Messenger
    public void setHandlerOnQueue(String channel, MessageHandler handler, TaskQueue taskQueue) {
        ((MessageDispatcher) this.delegate).setHandlerOnQueue(channel, handler, taskQueue);
    }

    /**
     * Stores the sink in the SubscriptionHolder so its cancel can end this stream; onCancel clears
     * it again.
     */
    @Override // unnamed.StreamListener
    public void onListen(StreamSink sink) {
        ((SubscriptionHolder) this.delegate).subscription = sink;
    }

    @Override // unnamed.Messenger
    public TaskQueue makeTaskQueue(TaskQueueOptions options) {
        return ((MessageDispatcher) this.delegate).makeTaskQueue(options);
    }

    @Override // unnamed.TokenCallback
    public void onTokenResult(Token token, TokenError error) {
        TokenRequest request = (TokenRequest) this.delegate;
        // A non-null token completes the request. Otherwise error must be non-null, because its
        // code and description are read to build the "token_failed" message.
        if (token != null) {
            request.finish(TokenRequest.buildResult(request, token, null));
        } else {
            request.fail("token_failed", "Failed to get token: [error: " + error.errorCode + ", description: " + error.errorDescription + "]", error);
        }
    }

    @Override // unnamed.Messenger
    public void sendWithReply(String channel, ByteBuffer message, ReplySink reply) {
        ((MessageDispatcher) this.delegate).sendWithReply(channel, message, reply);
    }

    @Override // unnamed.HoverListener
    public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) this.delegate;
        Handler handler = popup.hoverHandler;
        // A null token clears every pending callback on the handler, so only the latest hover's
        // runnable stays queued.
        handler.removeCallbacksAndMessages(null);
        ArrayList shownMenus = popup.shownMenus;
        int size = shownMenus.size();
        // Linear search for the menu's position among the shown menus. The result is -1 when the
        // menu isn't shown, and then nothing is posted.
        int i = 0;
        while (true) {
            if (i < size) {
                if (menu == ((ShownMenu) shownMenus.get(i)).menu) {
                    break;
                }
                i++;
            } else {
                i = -1;
                break;
            }
        }
        if (i != -1) {
            // The runnable gets the menu shown right after this one, or null for the last one.
            // With shown menus [A, B], hovering in A passes B and hovering in B passes null.
            int nextIndex = i + 1;
            ShownMenu nextMenu = null;
            if (nextIndex < shownMenus.size()) {
                nextMenu = (ShownMenu) shownMenus.get(nextIndex);
            }
            // Posted 200 ms from now with the menu as the token, which is what onItemHoverExit
            // removes.
            handler.postAtTime(new HoverRunnable(this, nextMenu, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override // unnamed.StreamListener
    public void onCancel() {
        ((SubscriptionHolder) this.delegate).subscription = null;
    }

    @Override // unnamed.MessageListener
    public void onMessage(Object message, AsyncSource reply) {
        ChannelHolder holder = (ChannelHolder) this.delegate;
        // Without a bridge in third, the message isn't read at all and the null reply goes out at
        // once.
        if (holder.third == null) {
            reply.reply(null);
            return;
        }
        HashMap hashMap = (HashMap) message;
        String type = (String) hashMap.get("type");
        HashMap data = (HashMap) hashMap.get("data");
        // tap, longPress and focus read nodeId from the top-level map, while tooltip and announce
        // read message from data. A missing nodeId or message sends nothing, and unknown types
        // fall through to the same null reply.
        switch (type) {
            case "tap": {
                Integer nodeId = (Integer) hashMap.get("nodeId");
                if (nodeId != null) {
                    AccessibilityBridge bridge = (AccessibilityBridge) ((PlatformBridge) holder.third).delegate;
                    bridge.sendAccessibilityEvent(nodeId.intValue(), AccessibilityEvent.TYPE_VIEW_CLICKED);
                }
                break;
            }
            case "longPress": {
                Integer nodeId = (Integer) hashMap.get("nodeId");
                if (nodeId != null) {
                    AccessibilityBridge bridge = (AccessibilityBridge) ((PlatformBridge) holder.third).delegate;
                    bridge.sendAccessibilityEvent(nodeId.intValue(), AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                }
                break;
            }
            case "tooltip": {
                String text = (String) data.get("message");
                if (text != null) {
                    AccessibilityBridge bridge = (AccessibilityBridge) ((PlatformBridge) holder.third).delegate;
                    // Tooltips are sent only below SDK 28 (P), as a window-state-changed event on
                    // node 0 that carries the text; from P on nothing is sent.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        AccessibilityEvent event = bridge.obtainAccessibilityEvent(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                        event.getText().add(text);
                        bridge.sendAccessibilityEvent(event);
                    }
                }
                break;
            }
            case "focus": {
                Integer nodeId = (Integer) hashMap.get("nodeId");
                if (nodeId != null) {
                    AccessibilityBridge bridge = (AccessibilityBridge) ((PlatformBridge) holder.third).delegate;
                    bridge.sendAccessibilityEvent(nodeId.intValue(), AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                break;
            }
            case "announce": {
                String text = (String) data.get("message");
                if (text != null) {
                    PlatformBridge handler = (PlatformBridge) holder.third;
                    // From SDK 36 a warning is logged, but the announcement is still made through
                    // the root view.
                    if (Build.VERSION.SDK_INT >= 36) {
                        Log.w("AccessibilityBridge", "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                    }
                    ((AccessibilityBridge) handler.delegate).rootAccessibilityView.announceForAccessibility(text);
                }
                break;
            }
        }
        reply.reply(null);
    }

    /**
     * Same as sendWithReply with no reply sink.
     */
    @Override // unnamed.Messenger
    public void send(String channel, ByteBuffer message) {
        ((MessageDispatcher) this.delegate).sendWithReply(channel, message, null);
    }

    /**
     * Same as setHandlerOnQueue with a null task queue.
     */
    @Override // unnamed.Messenger
    public void setHandler(String channel, MessageHandler handler) {
        ((MessageDispatcher) this.delegate).setHandlerOnQueue(channel, handler, null);
    }
}
