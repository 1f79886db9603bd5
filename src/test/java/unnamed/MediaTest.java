/*
 * Tests media helpers: chunk headers, timed entries, format support, event encoding, codec adapter
 * setup with a shadow decoder, renderer and extractor factories, manifest parsing and track
 * lookup. configuration registers a fake decoder under each name and reports the flags it is
 * configured with. Factory tests pass small lambdas as loaders and parsers, then check the exact
 * objects that come back.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Its public String constructor is what reflective loading calls with the extension argument.
     */
    public static class Extractor implements ContainerExtractor {
        public Extractor(String name) {
        }
    }

    /**
     * Registers a 64 by 64 shadow decoder whose configure callback passes on its flags, then
     * returns a video/avc configuration with no surface or crypto.
     */
    private static CodecConfiguration configuration(String name, IntConsumer onConfigured) {
        ShadowMediaCodec.addDecoder(name, new ShadowMediaCodec.CodecConfig(64, 64, new ShadowMediaCodec.CodecConfig.Codec() {
            public void process(ByteBuffer in, ByteBuffer out) {
            }

            public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                onConfigured.accept(flags);
            }
        }));
        return new CodecConfiguration(MediaCodecInfoBuilder.newBuilder().setName(name).build(), new MediaInfo("video/avc"),
                MediaFormat.createVideoFormat("video/avc", 64, 64), null, null);
    }

    @Test
    public void readHeader() {
        byte[] bytes = {0, 0, 0, 1, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE};
        ChunkHeader header = ChunkHeader.readHeader((target, offset, length) -> System.arraycopy(bytes, 0, target, offset, length),
                new ParsableBuffer(8));
        assertEquals(1, header.type);
        // The size field is read unsigned, so bytes FF FF FF FE give 4294967294 rather than -2.
        assertEquals(4294967294L, header.size);
        assertTrue(header.isValidType());
        // The constructor takes size first, then type. Type 1 is valid and type 2 is not.
        assertFalse(new ChunkHeader(0L, 2).isValidType());
    }

    @Test
    public void checkedArgumentsAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> new ChunkHeader(-1L, 0));
        // With no entries, getTime rejects index 1 as out of range.
        assertThrows(IllegalArgumentException.class, () -> new PlatformBridge(List.of()).getTime(1));
    }

    @Test
    public void formatUnsupportedByDefault() {
        // The proxy calls each interface default method, so the assertion sees MediaCodecWrapper's
        // own default.
        MediaCodecWrapper wrapper = (MediaCodecWrapper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MediaCodecWrapper.class}, InvocationHandler::invokeDefault);
        assertFalse(wrapper.isFormatSupported(new CodecFormat()));
    }

    @Test
    public void timedEntries() {
        List<String> entries = List.of("a");
        TimedEntries timed = new PlatformBridge(entries);
        assertSame(entries, timed.getEntries(0));
        assertTrue(timed.getEntries(-1).isEmpty());
        // With one entry at time 0, the next index from -1 is 0, and from 0 there is none, so the
        // result is -1.
        assertEquals(0, timed.getNextIndex(-1));
        assertEquals(-1, timed.getNextIndex(0));
        assertEquals(1, timed.getCount());
        assertEquals(0L, timed.getTime(0));
    }

    @Test
    public void imageFormatSupport() {
        PlatformBridge bridge = new PlatformBridge();
        // PNG and AVIF score 4, GIF 1, and non-image or missing MIME types 0.
        assertEquals(4, bridge.getImageFormatSupport(new MediaInfo("image/png")));
        assertEquals(4, bridge.getImageFormatSupport(new MediaInfo("image/avif")));
        assertEquals(1, bridge.getImageFormatSupport(new MediaInfo("image/gif")));
        assertEquals(0, bridge.getImageFormatSupport(new MediaInfo("video/mp4")));
        assertEquals(0, bridge.getImageFormatSupport(new MediaInfo(null)));
    }

    @Test
    public void defaultItemValues() {
        PlatformBridge bridge = new PlatformBridge();
        assertEquals(new UUID(0, 0), bridge.getIdentifier());
        assertNull(bridge.getDefaultValue());
        assertEquals(1, bridge.getType());
        assertSame(ResultKind.DEFAULT, bridge.getResult(new ItemRequest("settings")));
    }

    @Test
    public void sdkVersionCode() {
        assertEquals(3500000, SdkVersion.getSdkVersionCode());
    }

    @Test
    public void encodeEvent() {
        // Each string ends with a zero byte, and the null one writes only that zero. Then come 5
        // and 7 as big-endian longs and the payload: 3 + 1 + 1 + 8 + 8 + 2 = 23 bytes.
        byte[] expected = ByteBuffer.allocate(23).put(new byte[] {'u', 'r', 'n', 0, 0}).putLong(5).putLong(7)
                .put(new byte[] {1, 2}).array();
        assertArrayEquals(expected, new TaggedHolder(22, (byte) 0).encode(new EventRecord("urn", null, 5, 7, new byte[] {1, 2})));
    }

    @Test
    public void createAdapter() throws Exception {
        AtomicInteger flags = new AtomicInteger(-1);
        AsyncCodecAdapter adapter = new TaggedHolder(2).createAdapter(configuration("test.video", flags::set));
        assertEquals(4, flags.get());
        // Track type 2 gives the thread name CodecCallback:2, and that thread is already running.
        assertEquals("CodecCallback:2", adapter.getCallbackThread().getName());
        assertTrue(adapter.getCallbackThread().isAlive());
        // The enqueuer is a handle of kind 18 aimed at the adapter's own codec.
        KindedHandle enqueuer = (KindedHandle) adapter.getEnqueuer();
        assertEquals(18, enqueuer.getKind());
        assertSame(adapter.getCodec(), enqueuer.getTarget());
        adapter.release();
    }

    @Test
    public void createAdapterFailureReleasesAndRethrows() throws Exception {
        IllegalStateException failure = new IllegalStateException();
        CodecConfiguration configuration = configuration("failing.video", flags -> {
            throw failure;
        });
        // The exact exception from configure reaches the caller without being wrapped.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> new TaggedHolder(9).createAdapter(configuration)));
        // Any callback thread left for track 9 must end within five seconds after the failed
        // setup.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("CodecCallback:9")) {
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void createReader() {
        DataReader upstream = new DataReader() {};
        ContextDataReader reader = (ContextDataReader) new TaggedHolder(context, () -> upstream).createReader();
        assertSame(context, reader.getContext());
        assertSame(upstream, reader.getUpstream());
    }

    @Test
    public void containsFlag() {
        SparseBooleanArray flags = new SparseBooleanArray();
        flags.put(3, true);
        SparseArray<EventSnapshot> snapshots = new SparseArray<>();
        snapshots.put(3, new EventSnapshot());
        TaggedHolder holder = new TaggedHolder(new FlagGroup(flags), snapshots);
        assertTrue(holder.contains(3));
        assertFalse(holder.contains(4));
    }

    @Test
    public void createRenderers() {
        Handler handler = new Handler(Looper.getMainLooper());
        RendererListener listener = new RendererListener() {};
        // Renderers come back in a fixed order: video, audio, subtitle, metadata, motion, then
        // still image.
        PlaybackRenderer[] renderers = new TaggedHolder(context).createRenderers(handler, listener, listener, listener, listener);
        assertEquals(6, renderers.length);
        assertTrue(renderers[0] instanceof VideoCodecRenderer);
        AudioSinkBuilder builder = ((AudioCodecRenderer) renderers[1]).getAudioSink().getBuilder();
        assertTrue(builder.getBuilt());
        assertEquals(18, builder.getCapabilitiesProvider().getKind());
        assertSame(handler.getLooper(), ((SubtitleRenderer) renderers[2]).getLooper());
        assertTrue(renderers[3] instanceof MetadataOutputRenderer && renderers[4] instanceof MotionRenderer);
        assertSame(ImageDecoders.INSTANCE.getDefaultFactory(), ((StillImageRenderer) renderers[5]).getDecoderFactory());
    }

    @Test
    public void createExtractor() {
        TaggedHolder extractors = new TaggedHolder((ExtensionConstructorLoader) () -> Extractor.class.getConstructors()[0]);
        // The argument reaches Extractor's String constructor, and an Integer argument makes
        // createExtractor throw IllegalStateException.
        assertTrue(extractors.createExtractor("mkv") instanceof Extractor);
        assertThrows(IllegalStateException.class, () -> extractors.createExtractor(42));
    }

    @Test
    public void createExtractorLoadFailures() {
        AtomicInteger loads = new AtomicInteger();
        TaggedHolder missing = new TaggedHolder((ExtensionConstructorLoader) () -> {
            loads.incrementAndGet();
            throw new ClassNotFoundException();
        });
        // A missing class yields null, and the second call does not load again, so that outcome is
        // kept.
        assertNull(missing.createExtractor());
        assertNull(missing.createExtractor());
        assertEquals(1, loads.get());
        IllegalStateException cause = new IllegalStateException();
        // Any other load failure comes back as a RuntimeException whose cause is the original
        // exception.
        RuntimeException wrapped = assertThrows(RuntimeException.class, () -> new TaggedHolder((ExtensionConstructorLoader) () -> {
            throw cause;
        }).createExtractor());
        assertSame(cause, wrapped.getCause());
    }

    @Test
    public void parseManifest() throws Exception {
        List<String> keys = List.of("key");
        FilterableManifest copied = k -> null;
        FilterableManifest manifest = k -> k.equals(keys) ? copied : null;
        ManifestParser parser = (uri, input) -> manifest;
        Uri uri = Uri.EMPTY;
        InputSource input = (target, offset, length) -> { };
        // With keys, parse returns manifest.copy(keys), here copied. With no keys, the manifest
        // comes back unchanged.
        assertSame(copied, new TaggedHolder(parser, 24, keys).parse(uri, input));
        assertSame(manifest, new TaggedHolder(parser, 24, Collections.emptyList()).parse(uri, input));
        TaggedHolder playlists = new TaggedHolder(new PlaylistParserFactory() {
            public ManifestParser createMultivariantParser() {
                return parser;
            }

            public ManifestParser createMediaParser(MultivariantPlaylist multivariant, MediaPlaylist previous) {
                return parser;
            }
        }, 24, keys);
        // Both playlist parsers get the same key filtering.
        assertSame(copied, playlists.createMultivariantParser().parse(uri, input));
        assertSame(copied, playlists.createMediaParser(new MultivariantPlaylist(), new MediaPlaylist()).parse(uri, input));
    }

    @Test
    public void trackSink() {
        SampleStore audio = new SampleStore();
        TaggedHolder output = new TaggedHolder(new int[] {1, 2}, 0, new SampleStore[] {new SampleStore(), audio});
        // Ids map by position to the stores, so id 2 gives audio, and an unknown id gets a
        // DiscardingTrackSink.
        assertSame(audio, output.track(2));
        assertTrue(output.track(3) instanceof DiscardingTrackSink);
    }
}
