/*
 * Tests core helpers by calling suspend-style methods straight from Java with a no-op continuation
 * and recording emitted values in seen. The flow tests wrap an upstream built by source in
 * TaggedHolder operators, then check the values that reach recorder and the exceptions thrown.
 * Other tests cover addEntry's state ordering, constructor lookup for Gson type tokens, group
 * writing, dial characters, normalized key pairs, tree nodes and small holders.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.PlatformBridge.isDialChar;

import android.media.AudioAttributes;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /**
     * Its resumeWith does nothing, so every call's result is read from its direct return value:
     * either a value or the suspended marker.
     */
    private static final Continuation<Object> DONE = in(EmptyCoroutineContext.INSTANCE);
    private final List<Object> seen = new ArrayList<>();
    /**
     * Records each value and returns Unit at once, so no emit ever suspends.
     */
    private final FlowCollector<Object> recorder = (value, c) -> {
        seen.add(value);
        return Unit.INSTANCE;
    };

    /**
     * Its constructor always throws, which gives constructorFor a no-argument constructor that
     * fails when invoked.
     */
    public static class Exploding {
        public Exploding() {
            throw new IllegalStateException();
        }
    }

    private static Continuation<Object> in(CoroutineContext context) {
        return new Continuation<Object>() {
            public CoroutineContext getContext() {
                return context;
            }

            public void resumeWith(Object result) {
            }
        };
    }

    /**
     * Emits the given values in order, wrapped with a start action that emits nothing, so it acts
     * as a plain upstream.
     */
    private static TaggedHolder source(Object... values) {
        return new TaggedHolder((CollectorAction) (collector, c) -> Unit.INSTANCE, 26, (Flow<Object>) (collector, c) -> {
            for (Object value : values) {
                collector.emit(value, c);
            }
            return Unit.INSTANCE;
        });
    }

    @Test
    public void addEntryFollowsStateRules() {
        PlatformBridge bridge = new PlatformBridge(21);
        assertSame(StateValues.INITIAL, bridge.getCurrentValue());
        StateValue ranked = new RankedState(2);
        StateValue terminal = new TerminalState(3);
        bridge.addEntry(new ReplaceableState(5));
        bridge.addEntry(ranked);
        // An equal-priority RankedState does not replace the first one, so ranked stays the exact
        // current object.
        bridge.addEntry(new RankedState(2));
        assertSame(ranked, bridge.getCurrentValue());
        // terminal takes over, and a later ReplaceableState does not displace it, even with
        // priority 9.
        bridge.addEntry(terminal);
        bridge.addEntry(new ReplaceableState(9));
        assertSame(terminal, bridge.getCurrentValue());
        PlatformBridge plain = new PlatformBridge(21);
        plain.addEntry(new StateValue(1));
        // With a plain StateValue as current, adding a ReplaceableState throws
        // NoWhenBranchMatchedException.
        assertThrows(NoWhenBranchMatchedException.class, () -> plain.addEntry(new ReplaceableState(1)));
    }

    @Test
    public void bridgeCollectPassesValuesThrough() {
        Object[] result = {Unit.INSTANCE};
        PlatformBridge bridge = new PlatformBridge(new AsyncSource() {
            public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> c) {
                collector.emit("a", c);
                collector.emit("b", c);
                return result[0];
            }

            public void reply(Object o) {
            }
        });
        assertSame(Unit.INSTANCE, bridge.collect(recorder, DONE));
        assertEquals(Arrays.asList("a", "b"), seen);
        // The suspended marker is passed back unchanged instead of being turned into Unit.
        result[0] = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(result[0], bridge.collect(recorder, DONE));
    }

    @Test
    public void collectRunsGuardedStartActionThenUpstream() {
        FlowCollector[] guarded = new FlowCollector[1];
        // Keeps the collector handed to the start action, so the test can try it again after
        // collect returns.
        new TaggedHolder((CollectorAction) (collector, c) -> {
            guarded[0] = collector;
            return collector.emit("start", c);
        }, 26, source(1, 2)).collect(recorder, DONE);
        assertEquals(Arrays.asList("start", 1, 2), seen);
        // Once collect has finished, emitting through the saved collector throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> guarded[0].emit("late", DONE));
        Continuation<Object> foreign = in(new AbstractCoroutineContextElement(new CoroutineContext.Key<Element>() {
        }) {
        });
        TaggedHolder holder = new TaggedHolder((CollectorAction) (collector, c) -> collector.emit(0, foreign), 26, source(3));
        // Emitting with a continuation whose context has an extra element throws before anything
        // is recorded, so seen still holds three values.
        assertThrows(IllegalStateException.class, () -> holder.collect(recorder, DONE));
        assertEquals(3, seen.size());
    }

    @Test
    public void collectFoldsValuesThroughTransform() {
        // The state starts null and each returned state is emitted: 1, then 1 + 2 = 3, then 3 + 3
        // = 6.
        new TaggedHolder(source(1, 2, 3), 27, (CollectTransform) (state, value, c) ->
                state == null ? value : (Integer) state + (Integer) value).collect(recorder, DONE);
        assertEquals(Arrays.asList(1, 3, 6), seen);
    }

    @Test
    public void collectEndsQuietlyOnlyForItsOwnAbort() {
        // Collection stops at the first value that fails the predicate, 3, so the trailing 1 is
        // never emitted.
        new TaggedHolder(source(1, 2, 3, 1), 28, (CollectPredicate) (value, c) -> (int) value < 3).collect(recorder, DONE);
        assertEquals(Arrays.asList(1, 2), seen);
        TaggedHolder passing = new TaggedHolder(source(1), 28, (CollectPredicate) (value, c) -> true);
        // A FlowAbortedException thrown by the downstream collector is rethrown, not swallowed.
        assertThrows(FlowAbortedException.class, () -> passing.collect((value, c) -> {
            throw new FlowAbortedException("other");
        }, DONE));
    }

    @Test
    public void pendingRequestCompletesOwnerOrFailsListener() {
        TaskListener listener = new TaskListener() {
            public void onSuccess(Object result) {
                seen.add(result);
            }

            public void onFailure(Exception exc) {
                seen.add(exc);
            }
        };
        PlatformBridge bridge = new PlatformBridge(new PendingRequest((owned, done) -> seen.addAll(List.of(owned, done)), listener));
        // onSuccess ignores its argument and calls the callback with the listener and true.
        // onFailure passes the exception to the listener.
        bridge.onSuccess("ignored");
        Exception failure = new Exception();
        bridge.onFailure(failure);
        assertEquals(Arrays.asList(listener, true, failure), seen);
    }

    @Test
    public void onCompleteDeliversPayloadOrRecordsError() {
        CallDispatcher dispatcher = new CallDispatcher();
        CallPayload payload = new CallPayload();
        CallRequest request = new CallRequest();
        TaggedHolder holder = new TaggedHolder(payload, 0, dispatcher);
        holder.onComplete(request, null);
        CallError error = new CallError();
        // A null error delivers the payload keyed by its request. A non-null error is stored, and
        // nothing is delivered for that request.
        holder.onComplete(new CallRequest(), error);
        assertEquals(Map.of(request, payload), dispatcher.getDelivered());
        assertSame(error, dispatcher.getError());
    }

    @Test
    public void constructorForPicksByType() {
        HashMap<Object, Object> creators = new HashMap<>();
        creators.put(Runnable.class, "creator");
        TaggedHolder holder = new TaggedHolder(creators, 14, new ArrayList<>());
        Function<TypeToken<?>, Object> make = type -> holder.constructorFor(type, false).construct();
        assertEquals(StringBuilder.class, make.apply(TypeToken.get(StringBuilder.class)).getClass());
        // Interfaces get default types: List an ArrayList, a Map with String keys a LinkedTreeMap,
        // and other maps a LinkedHashMap.
        assertEquals(ArrayList.class, make.apply(TypeToken.get(List.class)).getClass());
        assertEquals(LinkedTreeMap.class, make.apply(TypeToken.getParameterized(Map.class, String.class, Long.class)).getClass());
        assertEquals(LinkedHashMap.class, make.apply(TypeToken.getParameterized(Map.class, Long.class, String.class)).getClass());
        // The element type taken from the parameterized token lets the EnumSet be built.
        assertTrue(make.apply(TypeToken.getParameterized(EnumSet.class, TimeUnit.class)) instanceof EnumSet);
        assertEquals("{interface java.lang.Runnable=creator}", holder.toString());
        assertThrows(IllegalStateException.class, () -> make.apply(TypeToken.get(Runnable.class)));
    }

    @Test
    public void constructorForErrorPaths() {
        // Any entry in the third argument makes constructorFor throw before a constructor is
        // returned.
        assertThrows(IllegalStateException.class,
                () -> new TaggedHolder(new HashMap<>(), 14, new ArrayList<>(List.of(1))).constructorFor(TypeToken.get(List.class), false));
        TaggedHolder holder = new TaggedHolder(new HashMap<>(), 14, new ArrayList<>());
        Function<Class<?>, String> failure = type -> assertThrows(RuntimeException.class,
                () -> holder.constructorFor(TypeToken.get(type), false).construct()).getMessage();
        // Integer has no no-argument constructor, so construct fails with this message.
        assertTrue(failure.apply(Integer.class).startsWith("Unable to create instance of class java.lang.Integer;"));
        // With the flag true, construction succeeds and yields an Integer equal to 0.
        assertEquals(0, holder.constructorFor(TypeToken.get(Integer.class), true).construct());
        assertTrue(failure.apply(EnumSet.class).contains("enum"));
        // A constructor that throws is reported with its declaring class and name.
        assertEquals("Failed to invoke constructor 'unnamed.CoreTest$Exploding#Exploding()' with no args",
                failure.apply(Exploding.class));
    }

    @Test
    public void writeGroupWrapsBodyInGroupTags() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PlatformBridge bridge = new PlatformBridge(new ProtoWriter(out));
        ProtoSchema schema = (message, output) -> output.write(7);
        bridge.writeGroup(5, new ProtoMessage() {
        }, schema);
        // A null message still gets the schema's body, so 7 appears once per call, between that
        // call's tag bytes.
        bridge.writeGroup(16, null, schema);
        assertArrayEquals(new byte[] {43, 7, 44, (byte) 0x83, 1, 7, (byte) 0x84, 1}, out.toByteArray());
    }

    @Test
    public void kindConstructorPicksDelegate() {
        // The kind number alone chooses the delegate, and kind 6 starts an AtomicInteger at 0.
        assertEquals(0, ((AtomicInteger) new PlatformBridge(6).delegate).get());
        assertTrue(new PlatformBridge(8).delegate instanceof AudioAttributes.Builder);
        assertTrue(new PlatformBridge(9).delegate instanceof CopyOnWriteArrayList);
        assertTrue(new PlatformBridge(11).delegate instanceof SdkInfo);
        assertEquals(Object.class, new PlatformBridge(24).delegate.getClass());
        // Kind 0 combines the basic and fallback factories, in that order.
        assertArrayEquals(new InfoFactory[] {BasicInfoFactory.INSTANCE, PlatformBridge.fallbackFactory},
                ((CompositeInfoFactory) new PlatformBridge(0).delegate).factories);
    }

    @Test
    public void createEmptyEndsInNullPointerException() {
        assertThrows(NullPointerException.class, () -> PlatformBridge.createEmpty(new SourceSpec()));
    }

    @Test
    public void dialChars() {
        assertTrue(isDialChar('0') && isDialChar('9') && isDialChar('#') && isDialChar('*'));
        // The characters / and : sit just below 0 and just above 9 in ASCII, so they test both
        // ends of the digit range.
        assertFalse(isDialChar('/') || isDialChar(':') || isDialChar('a'));
    }

    @Test
    public void stringPairComparesNormalizedKeys() {
        StringPair pair = new StringPair("Key", "v");
        // Keys compare ignoring case, while values must match exactly.
        assertEquals(new StringPair("KEY", "v"), pair);
        assertNotEquals(new StringPair("key", "w"), pair);
        // The hash is the value's hash times 31 plus the lower-cased key's hash. A null part adds
        // 0, so (null, v) hashes to v's hash times 31.
        assertEquals("v".hashCode() * 31 + "key".hashCode(), pair.hashCode());
        assertEquals("v".hashCode() * 31, new StringPair(null, "v").hashCode());
        assertEquals("key".hashCode(), new StringPair("Key", null).hashCode());
    }

    @Test
    public void treeNodeLinksAndActsAsEntry() {
        TreeNode header = new TreeNode(false);
        // The node is linked between the given prev and next, both header here, so header's next
        // and prev both point to it.
        TreeNode node = new TreeNode(false, header, "k", header, header);
        assertSame(node, header.next);
        assertSame(node, header.prev);
        node.setValue("v");
        // After setValue, it equals and hashes like a Map entry with the same key and value.
        assertTrue(node.equals(Map.entry("k", "v")));
        assertEquals(Map.entry("k", "v").hashCode(), node.hashCode());
        // A node made with false rejects a null value. One made with true accepts it and returns
        // the old value, null.
        assertThrows(NullPointerException.class, () -> node.setValue(null));
        assertNull(new TreeNode(true).setValue(null));
    }

    @Test
    public void unsupportedReaderAsserts() {
        UnsupportedReader reader = new UnsupportedReader();
        // Both read and close throw AssertionError.
        assertThrows(AssertionError.class, () -> reader.read(new char[1], 0, 1));
        assertThrows(AssertionError.class, reader::close);
    }

    @Test
    public void baseWrapperHoldsWrappedValue() {
        WrappedValue value = new WrappedValue();
        assertSame(value, new BaseWrapper(value).wrappedValue);
        assertNull(new BaseWrapper().wrappedValue);
    }

    @Test
    public void startupInitializerHoldsConfig() {
        InitConfig config = new InitConfig();
        assertSame(config, new StartupInitializer(config).config);
    }
}
