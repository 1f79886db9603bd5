/*
 * Tests the message channels by linking two MessageDispatcher instances to each other. The android
 * side is wrapped in a PlatformBridge messenger, and dart plays the remote end, sending calls and
 * registering handlers. Every reply, success, error and notImplemented goes into one replies list,
 * so each test asserts a single ordered list. Later tests wrap accessibility, connectivity and
 * token objects in PlatformBridge and drive them through the same ResultHandler.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import io.flutter.view.AccessibilityBridge;
import io.flutter.view.FlutterCallbackInformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * JUnit builds a new instance for every test, so these fields, handlers and replies never
     * carry over between tests.
     */
    private final MessageDispatcher android = new MessageDispatcher(), dart = new MessageDispatcher();
    private final Messenger messenger = new PlatformBridge(android);
    private final List<Object> replies = new ArrayList<>();
    /**
     * Records successes as given, notImplemented as that literal string and errors as a code,
     * message, details list, so the three outcomes stay distinguishable in one list.
     */
    private final ResultHandler result = new ResultHandler() {
        public void success(Object answer) {
            replies.add(answer);
        }

        public void notImplemented() {
            replies.add("notImplemented");
        }

        public void error(String code, String message, Object details) {
            replies.add(Arrays.asList(code, message, details));
        }
    };

    {
        // Linking both ways lets dart reach handlers set on the messenger and lets the messenger
        // reach handlers set on dart.
        android.peer = dart;
        dart.peer = android;
    }

    /**
     * Each call returns a new buffer. ByteBuffer.equals compares the remaining bytes, so separate
     * buffers with the same text compare equal.
     */
    private static ByteBuffer utf8(String text) {
        return StandardCharsets.UTF_8.encode(text);
    }

    @Test
    public void messengerCarriesMessagesBothWays() throws Exception {
        ByteBuffer hi = utf8("hi");
        messenger.setHandler("echo", (message, reply) -> reply.send(message));
        dart.sendWithReply("echo", hi, replies::add);
        // Once the handler is removed, the send still gets a reply, and that reply is null.
        messenger.setHandler("echo", null);
        dart.sendWithReply("echo", hi, replies::add);
        dart.setHandlerOnQueue("up", (message, reply) -> {
            replies.add(message);
            reply.send(utf8("ok"));
        }, null);
        // send takes no reply, so only the handler's hi is recorded. sendWithReply then adds hi
        // from the handler and ok from the reply, giving hi, null, hi, hi, ok.
        messenger.send("up", hi);
        messenger.sendWithReply("up", hi, replies::add);
        assertEquals(Arrays.asList(hi, null, hi, hi, utf8("ok")), replies);

        // The handler replies with its thread's name, which shows where it ran.
        messenger.setHandlerOnQueue("queued", (message, reply) -> reply.send(utf8(Thread.currentThread().getName())),
                messenger.makeTaskQueue(new TaskQueueOptions()));
        // The queued handler replies from another thread, so the future caps the wait at five
        // seconds.
        CompletableFuture<ByteBuffer> answer = new CompletableFuture<>();
        dart.sendWithReply("queued", hi, answer::complete);
        // TaskQueue is the name TaskQueue gives its worker thread, so the handler ran on that
        // queue.
        assertEquals(utf8("TaskQueue"), answer.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void subscriptionCancelEndsStreamOnce() {
        List<ByteBuffer> ends = new ArrayList<>();
        // Whatever the holder sends back on events is collected in ends, which counts the end
        // messages.
        dart.setHandlerOnQueue("events", (message, reply) -> ends.add(message), null);
        SubscriptionHolder holder = new SubscriptionHolder(messenger, "events");
        // Only a duplicate is sent the first time, so the original buffer keeps its position and
        // can be sent again at the second listen.
        ByteBuffer listen = utf8("{\"method\":\"listen\"}");
        dart.sendWithReply("events", listen.duplicate(), replies::add);
        // Two cancels in a row produce a single null end message.
        holder.cancel();
        holder.cancel();
        assertEquals(Collections.singletonList(null), ends);

        dart.sendWithReply("events", listen, replies::add);
        StreamSink second = holder.subscription;
        assertFalse(second.ended.get());
        // A cancel arriving from dart clears holder.subscription.
        dart.sendWithReply("events", utf8("{\"method\":\"cancel\"}"), replies::add);
        assertNull(holder.subscription);
        // A cancel with no subscription sends nothing. Putting back the subscription dart already
        // cancelled still sends no second end, so ends stays at one.
        holder.cancel();
        holder.subscription = second;
        holder.cancel();
        assertEquals(1, ends.size());
        // Each of the three dart calls on events got a null reply.
        assertEquals(Arrays.asList(null, null, null), replies);
    }

    @Test
    public void basicChannelRepliesOrAnswersNull() {
        MessageCoder coder = new MessageCoder() {
            public Object decode(ByteBuffer message) {
                return StandardCharsets.UTF_8.decode(message).toString();
            }

            public ByteBuffer encode(Object message) {
                return utf8((String) message);
            }
        };
        // Parses the text as an int and replies with the next number, so 41 becomes 42.
        // Non-numeric text throws NumberFormatException.
        MessageReceiver receiver = (message, reply) -> reply.reply(Integer.toString(Integer.parseInt((String) message) + 1));
        messenger.setHandler("basic", new TaggedHolder(receiver, 0, new MergedRecord("basic", messenger, coder, null)));
        dart.sendWithReply("basic", utf8("41"), replies::add);
        // For x the receiver throws, yet the caller still gets a reply, and it is null.
        dart.sendWithReply("basic", utf8("x"), replies::add);
        assertEquals(Arrays.asList(utf8("42"), null), replies);
        // That failure is logged exactly once, under the tag BasicMessageChannel#basic.
        assertEquals(1, ShadowLog.getLogsForTag("BasicMessageChannel#basic").size());
    }

    @Test
    public void accessibilityMessagesReplyOnce() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> events = new ArrayList<>();
        // Captures the type of each accessibility event the child sends up.
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                return events.add(event.getEventType());
            }
        };
        View root = new View(context);
        parent.addView(root);
        // Enabling the shadowed AccessibilityManager is needed for views to send accessibility
        // events at all.
        shadowOf(context.getSystemService(AccessibilityManager.class)).setEnabled(true);
        ChannelHolder holder = new ChannelHolder(null, null, new PlatformBridge(new AccessibilityBridge(root)));
        MessageListener listener = new PlatformBridge(holder);
        AsyncSource reply = new AsyncSource() {
            public void reply(Object o) {
                replies.add(o);
            }

            public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }
        };
        HashMap<String, Object> message = new HashMap<>();
        message.put("nodeId", 3);
        message.put("data", new HashMap<>(Collections.singletonMap("message", "hello")));
        // Only type changes between messages. Four of the six types record an event, in loop
        // order, and every message gets a reply.
        for (String type : new String[] {"tap", "longPress", "tooltip", "focus", "announce", "unknown"}) {
            message.put("type", type);
            listener.onMessage(message, reply);
        }
        // Even with third cleared, an empty message still replies, giving the seventh null.
        holder.third = null;
        listener.onMessage(new HashMap<>(), reply);
        assertEquals(Arrays.asList(1, 2, 8, AccessibilityEvent.TYPE_ANNOUNCEMENT), events);
        assertEquals(Collections.nCopies(7, null), replies);
    }

    @Test
    public void connectivityCheckAnswersTransports() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // The inner bridge holds the ConnectivityManager, and the outer bridge answers method
        // calls for it.
        CallHandler handler = new PlatformBridge(new PlatformBridge(manager));
        handler.onMethodCall(new MethodCallInfo("check"), result);
        handler.onMethodCall(new MethodCallInfo("listen"), result);
        // check answers the active network's transports as names, wifi then vpn. listen is not
        // handled, so it reports notImplemented.
        assertEquals(Arrays.asList(Arrays.asList("wifi", "vpn"), "notImplemented"), replies);
    }

    @Test
    public void tokenResultFinishesOrFails() {
        // A present token finishes the request even when an error is also passed. A null token
        // fails it.
        TokenCallback callback = new PlatformBridge(new TokenRequest(result));
        TokenError error = new TokenError(7, "denied");
        callback.onTokenResult(new Token("abc"), error);
        callback.onTokenResult(null, error);
        // The failure uses code token_failed, a message built from the error's code and
        // description, and the TokenError itself as details.
        assertEquals(Arrays.asList(Collections.singletonMap("token", "abc"),
                Arrays.asList("token_failed", "Failed to get token: [error: 7, description: denied]", error)), replies);
    }

    @Test
    public void attachSinkReplaysPendingPayloads() {
        // The holder's primary slot is a pending list that collects payloads before any sink
        // exists.
        TaggedHolder holder = new TaggedHolder(5, (byte) 0);
        List<Object> pending = (List<Object>) holder.getPrimary();
        Map<String, Integer> a = Collections.singletonMap("n", 1), b = Collections.singletonMap("n", 2);
        pending.addAll(Arrays.asList(a, b));
        PayloadSink sink = replies::add;
        // Attaching replays the pending payloads in order, empties the list and stores the sink as
        // secondary.
        holder.attachSink(sink);
        assertEquals(Arrays.asList(a, b), replies);
        assertTrue(pending.isEmpty());
        assertSame(sink, holder.getSecondary());
        holder.onCancel();
        assertNull(holder.getSecondary());
    }

    @Test
    public void dartCallbackToString() {
        // toString lists bundle path, library path and function name in a fixed format.
        TaggedHolder callback = new TaggedHolder(RuntimeEnvironment.getApplication().getAssets(), "/bundle",
                new FlutterCallbackInformation("main", "lib/main.dart"));
        assertEquals("DartCallback( bundle path: /bundle, library path: lib/main.dart, function: main )", callback.toString());
    }
}
