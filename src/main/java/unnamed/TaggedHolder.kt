/*
 * Bundles many unrelated behaviours into one class, which picks its behaviour through the kind
 * fixed at construction and keeps that behaviour's state in the untyped primary and secondary
 * fields. Each constructor sets kind and fills the two fields with the objects one group of
 * methods expects. Most methods cast those fields without checking kind, so calling a method on an
 * instance built by a different constructor throws ClassCastException. Several methods build
 * further instances to pass on: onMessage makes a kind 10 reply holder that points back at itself,
 * the playlist factory methods wrap parsers as kind 24, and createRenderers makes a kind 18 holder
 * around the context.
 */
package unnamed

import android.content.Context
import android.content.res.AssetManager
import android.content.res.TypedArray
import android.graphics.BitmapShader
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.ActionMode
import android.view.Gravity
import android.view.Menu
import android.widget.AbsSeekBar
import android.widget.ImageView

import com.britao.yousee.R
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken

import io.flutter.view.FlutterCallbackInformation

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.EnumSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The kind selects which of the behaviours below an instance performs;
// primary and secondary hold the state that behaviour works on.
class TaggedHolder : MessageHandler, CodecAdapterFactory, ReplyCallback, CompletionCallback, DataReaderFactory,
	RendererFactory, PlaylistParserFactory, ManifestParser, Flow<Any?>, SinkAttachable {

	/**
	 * Set once by every constructor; only collect, loadFromAttributes and toString branch on it,
	 * while other methods rely on their casts.
	 */
	val kind: Int
	/**
	 * Mutable after construction: attachSink, onCancel and tileify write secondary.
	 */
	var primary: Any? = null
	var secondary: Any? = null

	/**
	 * Kind 12 gets a lock and an insertion-ordered map, and kind 22 gets a 512-byte buffer wrapped
	 * by a DataOutputStream for encode. Any other kind gets an empty list in primary, such as the
	 * pending payloads that attachSink drains.
	 */
	constructor(kind: Int, marker: Byte) {
		this.kind = kind
		when (kind) {
			12 -> {
				this.primary = ReentrantLock()
				this.secondary = LinkedHashMap<Any, Any>()
			}
			22 -> {
				val os = ByteArrayOutputStream(512)
				this.primary = os
				this.secondary = DataOutputStream(os)
			}
			else -> this.primary = ArrayList<Any>()
		}
	}

	constructor(kind: Int, primary: Any?) {
		this.kind = kind
		this.primary = primary
	}

	constructor(primary: Any?, kind: Int, secondary: Any?) {
		this.kind = kind
		this.primary = primary
		this.secondary = secondary
	}

	/**
	 * The flag is not read. It only separates this overload from (primary, kind, secondary);
	 * onMessage uses it to build the kind 10 reply holder.
	 */
	constructor(secondary: Any?, primary: Any?, kind: Int, flag: Boolean) {
		this.kind = kind
		this.secondary = secondary
		this.primary = primary
	}

	/**
	 * createAdapter hands primary's thread to AsyncCodecAdapter and secondary's thread to
	 * QueuedBufferEnqueuer; the second ThreadSupplier argument is 0 or 1 to tell the two apart.
	 */
	constructor(trackType: Int) {
		this.kind = 8
		val callbackThreads = ThreadSupplier(trackType, 0)
		val queueingThreads = ThreadSupplier(trackType, 1)
		this.primary = callbackThreads
		this.secondary = queueingThreads
	}

	/**
	 * Stores the application context rather than the one passed in; createReader pairs it with a
	 * fresh upstream on each call.
	 */
	constructor(context: Context, upstreamFactory: UpstreamFactory) {
		this.kind = 19
		this.primary = context.applicationContext
		this.secondary = upstreamFactory
	}

	/**
	 * Copies, for each flag in the group, the entry sparseArray holds for it. Every flag must map
	 * to an EventSnapshot, or the non-null cast throws.
	 */
	constructor(flagGroup: FlagGroup, sparseArray: SparseArray<*>) {
		this.kind = 3
		this.primary = flagGroup
		val sparseBooleanArray: SparseBooleanArray = flagGroup.flags
		val snapshots = SparseArray<Any>(sparseBooleanArray.size())
		for (i in 0 until sparseBooleanArray.size()) {
			val flag = flagGroup.flagAt(i)
			snapshots.append(flag, sparseArray.get(flag) as EventSnapshot)
		}
		this.secondary = snapshots
	}

	constructor(context: Context) {
		this.kind = 21
		this.primary = context
		this.secondary = CodecSelector(context)
	}

	/**
	 * Leaves primary and secondary null, so only methods that do not read them work on such an
	 * instance.
	 */
	constructor(marker: Char, kind: Int) {
		this.kind = kind
	}

	constructor(cryptoInfo: MediaCodec.CryptoInfo) {
		this.kind = 15
		this.primary = cryptoInfo
		// Starts with an empty 0/0 encryption pattern alongside the wrapped CryptoInfo.
		this.secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
	}

	/**
	 * The asset manager is not kept; toString reads only the bundle path and the callback
	 * information.
	 */
	constructor(manager: AssetManager, bundlePath: String, callbackInformation: FlutterCallbackInformation) {
		this.kind = 17
		this.primary = bundlePath
		this.secondary = callbackInformation
	}

	constructor(loader: ExtensionConstructorLoader) {
		this.kind = 20
		this.primary = loader
		// Starts false; createExtractor sets it once the extension class proves missing.
		this.secondary = AtomicBoolean(false)
	}

	/**
	 * Decodes with the record's third element and hands the handler a kind 10 holder with this
	 * instance as secondary, so reply encodes with the same coder. A RuntimeException from
	 * decoding or handling is logged under the record's first element, and null is sent so the
	 * caller still gets an answer; the cast on the next line sits outside the try.
	 */
	override fun onMessage(byteBuffer: ByteBuffer, reply: ReplySink) {
		val channel = this.secondary as MergedRecord
		try {
			val receiver = this.primary as MessageReceiver
			val message = (channel.third as MessageCoder).decode(byteBuffer)
			val replyHolder = TaggedHolder(this, reply, 10, false)
			receiver.handleMessage(message, replyHolder)
		} catch (e: RuntimeException) {
			Log.e("BasicMessageChannel#" + channel.first, "Failed to handle message", e)
			reply.send(null)
		}
	}

	/**
	 * Runs on the kind 10 holder: primary is the raw sink, and secondary is the message handler
	 * whose record supplies the coder.
	 */
	override fun reply(message: Any?) {
		val sink = this.primary as ReplySink
		val handler = this.secondary as TaggedHolder
		val encoded = ((handler.secondary as MergedRecord).third as MessageCoder).encode(message)
		sink.send(encoded)
	}

	/**
	 * Delivers the stored payload when there is no error, otherwise reports only the error.
	 */
	override fun onComplete(request: CallRequest, error: CallError?) {
		val dispatcher = this.secondary as CallDispatcher
		if (error == null) {
			dispatcher.deliver(request, this.primary as CallPayload)
		} else {
			CallDispatcher.fail(dispatcher, error)
		}
	}

	override suspend fun collect(collector: FlowCollector<Any?>) {
		when (kind) {
			26 -> {
				// Runs the start action on a guarded collector, then collects the upstream flow.
				val guarded = GuardedCollector(collector, coroutineContext)
				// The guard is released in finally even if the start action throws. Upstream is
				// collected only after the action returns normally.
				try {
					(this.primary as CollectorAction).run(guarded)
				} finally {
					guarded.release()
				}
				(this.secondary as Flow<*>).collect(collector)
			}
			27 -> {
				// A new state per collect call keeps repeated collections from sharing it.
				val state = SharedState()
				(this.primary as TaggedHolder).collect(StateForwardingCollector(state, collector, this.secondary as CollectTransform))
			}
			else -> {
				// Collection ends quietly when this collector aborts it.
				val aborting = AbortingCollector(this.secondary as CollectPredicate, collector)
				// Only the abort raised by this call's own collector, matched by identity, is
				// swallowed; aborts from other collectors keep propagating.
				try {
					(this.primary as TaggedHolder).collect(aborting)
				} catch (e: FlowAbortedException) {
					if (e.owner !== aborting) {
						throw e
					}
				}
			}
		}
	}

	override fun createReader(): DataReader = ContextDataReader(primary as Context, (secondary as UpstreamFactory).createUpstream())

	/**
	 * Returns six renderers in a fixed order: video, audio, subtitle, metadata, motion and still
	 * image. Video and audio share one codec selector.
	 */
	override fun createRenderers(handler: Handler, videoRendererEventListener: RendererListener, audioRendererEventListener: RendererListener, textRendererOutput: RendererListener, metadataRendererOutput: RendererListener): Array<PlaybackRenderer> {
		val renderers = ArrayList<PlaybackRenderer>()
		val context = this.primary as Context
		val codecSelector = this.secondary as CodecSelector
		renderers.add(VideoCodecRenderer(context, codecSelector, handler, videoRendererEventListener))
		val sinkBuilder = AudioSinkBuilder(context)
		// The builder is new, so this check passes; setting built afterwards marks it used.
		// Missing parts are filled with defaults before the sink is built.
		Checks.checkState(!sinkBuilder.built)
		sinkBuilder.built = true
		if (sinkBuilder.processorChain == null) {
			sinkBuilder.processorChain = StyledAttributes(arrayOf<AudioStage>())
		}
		if (sinkBuilder.capabilitiesProvider == null) {
			sinkBuilder.capabilitiesProvider = TaggedHolder(18, context)
		}
		val audioSink = AudioOutputSink(sinkBuilder)
		renderers.add(AudioCodecRenderer(context, codecSelector, handler, audioRendererEventListener, audioSink))
		renderers.add(SubtitleRenderer(textRendererOutput, handler.looper))
		renderers.add(MetadataOutputRenderer(metadataRendererOutput, handler.looper))
		renderers.add(MotionRenderer())
		renderers.add(StillImageRenderer(ImageDecoders.defaultFactory))
		return renderers.toTypedArray()
	}

	/**
	 * Does nothing when the view has no drawable or no tint info is stored.
	 */
	fun applyImageTint() {
		val imageView = this.primary as ImageView
		val drawable = imageView.drawable
		if (drawable != null) {
			val tintInfo = this.secondary as TintInfo?
			if (tintInfo != null) {
				TintManager.tintDrawable(drawable, tintInfo, imageView.drawableState)
			}
		}
	}

	/**
	 * A null or empty key list returns the parsed manifest unchanged; otherwise the copy keeps
	 * only the listed keys.
	 */
	@Throws(IOException::class)
	override fun parse(uri: Uri, input: InputSource): FilterableManifest {
		val manifest = (this.primary as ManifestParser).parse(uri, input) as FilterableManifest
		val keys = this.secondary as List<*>?
		if (keys != null && keys.isNotEmpty()) {
			return manifest.copy(keys) as FilterableManifest
		}
		return manifest
	}

	fun contains(flag: Int): Boolean = (this.primary as FlagGroup).flags.get(flag)

	/**
	 * Before SDK 34, or on SDK 34 for non-video formats, input goes through a queueing enqueuer on
	 * secondary's thread with no extra flags. Otherwise the codec is driven directly with
	 * asynchronous crypto configuration. For example, SDK 34 audio is queued, while SDK 34 video
	 * is direct.
	 */
	@Throws(IOException::class)
	override fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter {
		val codecName = configuration.codecInfo.name
		var adapter: AsyncCodecAdapter? = null
		var codec: MediaCodec? = null
		try {
			Trace.beginSection("createCodec:$codecName")
			codec = MediaCodec.createByCodecName(codecName)
			val format = configuration.format
			val sdkInt = CommonUtil.SDK_INT
			val enqueuer: BufferEnqueuer
			val flags: Int
			if (sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || sdkInt < Build.VERSION_CODES.VANILLA_ICE_CREAM && !MimeKinds.isVideo(format.mimeType)) {
				enqueuer = QueuedBufferEnqueuer(codec, (secondary as ThreadSupplier).get())
				flags = 0
			} else {
				enqueuer = KindedHandle(18, codec)
				flags = MediaCodec.CONFIGURE_FLAG_USE_CRYPTO_ASYNC
			}
			adapter = AsyncCodecAdapter(codec, (primary as ThreadSupplier).get(), enqueuer)
			Trace.endSection()
			AsyncCodecAdapter.initialize(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto, flags)
			return adapter
		} catch (e: Exception) {
			if (adapter == null) {
				codec?.release()
			} else {
				adapter.release()
			}
			throw e
		}
	}

	override fun createMediaParser(multivariantPlaylist: MultivariantPlaylist, previousMediaPlaylist: MediaPlaylist): ManifestParser {
		// Wraps the parser as kind 24 with the same key list, so its parse applies the same
		// filtering.
		return TaggedHolder((primary as PlaylistParserFactory).createMediaParser(multivariantPlaylist, previousMediaPlaylist), 24, secondary as List<*>?)
	}

	/**
	 * Reuses the shared buffer after reset, so overlapping calls would mix output; toByteArray
	 * returns a copy. The layout is scheme bytes, a 0 byte, the value (empty when null), a 0 byte,
	 * duration and id as 8-byte longs, then the message bytes; writeBytes keeps only the low byte
	 * of each char.
	 */
	fun encode(event: EventRecord): ByteArray {
		val data = this.secondary as DataOutputStream
		val stream = this.primary as ByteArrayOutputStream
		stream.reset()
		try {
			data.writeBytes(event.schemeIdUri)
			data.writeByte(0)
			data.writeBytes(event.value ?: "")
			data.writeByte(0)
			data.writeLong(event.durationMs)
			data.writeLong(event.id)
			data.write(event.messageData)
			data.flush()
			return stream.toByteArray()
		} catch (e: IOException) {
			throw RuntimeException(e)
		}
	}

	/**
	 * Tries in order: a creator registered for the exact type or the raw type (fails and returns
	 * null), EnumSet/EnumMap, an accessible no-arg constructor, default collections and maps, an
	 * interface/abstract error, then unsafe allocation only if allowed.
	 */
	@Suppress("UNCHECKED_CAST")
	fun constructorFor(typeToken: TypeToken<*>, allowUnsafe: Boolean): ObjectConstructor<*>? {
		val type = typeToken.type
		val rawType = typeToken.rawType
		val creators = this.primary as HashMap<Any?, Any?>
		if (creators.get(type) != null) {
			Failures.fail()
			return null
		}
		if (creators.get(rawType) != null) {
			Failures.fail()
			return null
		}
		val enumConstructor: ObjectConstructor<*>?
		if (EnumSet::class.java.isAssignableFrom(rawType)) {
			enumConstructor = EnumCollectionConstructor(type, 0)
		} else {
			enumConstructor = if (rawType == EnumMap::class.java) EnumCollectionConstructor(type, 1) else null
		}
		if (enumConstructor != null) {
			return enumConstructor
		}
		val filters = this.secondary as ArrayList<*>
		CommonUtils.checkFilters(filters)
		var defaultConstructor: ObjectConstructor<*>? = null
		if (!Modifier.isAbstract(rawType.modifiers)) {
			val declaredConstructor = try {
				rawType.getDeclaredConstructor()
			} catch (e: NoSuchMethodException) {
				null
			}
			if (declaredConstructor != null) {
				// If the constructor cannot be made accessible, a FailingConstructor carrying the
				// message is returned instead of searching further.
				val failure: String? = try {
					declaredConstructor.isAccessible = true
					null
				} catch (e: Exception) {
					"Failed making constructor '" + ReflectionHelper.describeConstructor(declaredConstructor) +
						"' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
						e.message + ReflectionHelper.troubleshootingNote(e)
				}
				if (failure != null) {
					defaultConstructor = FailingConstructor(failure, 0)
				} else {
					defaultConstructor = KindedConstructor(2, declaredConstructor)
				}
			}
		}
		if (defaultConstructor != null) {
			return defaultConstructor
		}
		var collectionConstructor: ObjectConstructor<*>? = null
		// The first implementation the raw type accepts wins: List or Collection gets 9
		// (ArrayList), Set 10, SortedSet 11 and Queue 12, since only ArrayDeque fits a Queue among
		// the four.
		if (Collection::class.java.isAssignableFrom(rawType)) {
			if (rawType.isAssignableFrom(ArrayList::class.java)) {
				collectionConstructor = CollectionConstructor(9)
			} else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
				collectionConstructor = CollectionConstructor(10)
			} else if (rawType.isAssignableFrom(TreeSet::class.java)) {
				collectionConstructor = CollectionConstructor(11)
			} else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
				collectionConstructor = CollectionConstructor(12)
			}
		} else if (Map::class.java.isAssignableFrom(rawType)) {
			// Map<String, V> and a raw Map get 4; Map<Int, V> falls to 5 (LinkedHashMap), and
			// SortedMap reaches 6 because LinkedTreeMap and LinkedHashMap don't implement it.
			var stringKeyed = false
			if (rawType.isAssignableFrom(LinkedTreeMap::class.java)) {
				// Without type arguments the string-keyed map is used as well.
				stringKeyed = true
				if (type is ParameterizedType) {
					val actualTypeArguments = type.actualTypeArguments
					stringKeyed = actualTypeArguments.isNotEmpty() && CommonUtils.rawTypeOf(actualTypeArguments[0]) == String::class.java
				}
			}
			if (stringKeyed) {
				collectionConstructor = CollectionConstructor(4)
			} else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
				collectionConstructor = CollectionConstructor(5)
			} else if (rawType.isAssignableFrom(TreeMap::class.java)) {
				collectionConstructor = CollectionConstructor(6)
			} else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
				collectionConstructor = CollectionConstructor(7)
			} else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
				collectionConstructor = CollectionConstructor(8)
			}
		}
		if (collectionConstructor != null) {
			return collectionConstructor
		}
		val error = instantiationError(rawType)
		if (error != null) {
			return FailingConstructor(error, 1)
		}
		// Without unsafe allocation, types reaching here get a constructor that carries the
		// message.
		if (!allowUnsafe) {
			val message = "Unable to create instance of " + rawType + "; Register an InstanceCreator or a TypeAdapter for this type."
			return FailingConstructor(message, 2)
		}
		return KindedConstructor(3, rawType)
	}

	override fun createMultivariantParser(): ManifestParser {
		return TaggedHolder((primary as PlaylistParserFactory).createMultivariantParser(), 24, secondary as List<*>?)
	}

	fun createExtractor(vararg args: Any?): ContainerExtractor? {
		val loaded = this.secondary as AtomicBoolean
		// Synchronizes on the flag. After a ClassNotFoundException sets it, every later call
		// returns null without retrying. A successful load leaves it false, so the loader runs
		// again on each call.
		val constructor: Constructor<*>? = synchronized(loaded) {
			if (!loaded.get()) {
				try {
					(this.primary as ExtensionConstructorLoader).loadConstructor()
				} catch (e: ClassNotFoundException) {
					loaded.set(true)
					null
				} catch (e: Exception) {
					throw RuntimeException("Error instantiating extension", e)
				}
			} else {
				null
			}
		}
		if (constructor == null) {
			return null
		}
		try {
			return constructor.newInstance(*args) as ContainerExtractor
		} catch (e: Exception) {
			throw IllegalStateException("Unexpected error creating extractor", e)
		}
	}

	/**
	 * Feeds buffered payloads to the sink in insertion order, then clears them and stores the
	 * sink. Each payload must be a Map or the cast throws partway through.
	 */
	override fun attachSink(sink: PayloadSink) {
		val pending = this.primary as ArrayList<*>
		val size = pending.size
		var i = 0
		while (i < size) {
			val payload = pending[i]
			i++
			sink.accept(payload as Map<*, *>)
		}
		pending.clear()
		this.secondary = sink
	}

	fun loadFromAttributes(set: AttributeSet, defStyleAttr: Int) {
		when (kind) {
			0 -> {
				val progressBar = primary as AbsSeekBar
				val attributes = StyledAttributes.obtain(progressBar.context, set, PROGRESS_ATTRS, defStyleAttr)
				// Animated indeterminate drawables are rebuilt frame by frame with clipped tiles.
				// Level 10000, the maximum drawable level, lets each clip show its full width.
				var drawable: Drawable? = attributes.getDrawableIfKnown(0)
				if (drawable != null) {
					if (drawable is AnimationDrawable) {
						val numberOfFrames = drawable.numberOfFrames
						val tiledAnimation = AnimationDrawable()
						tiledAnimation.isOneShot = drawable.isOneShot
						for (frame in 0 until numberOfFrames) {
							val tiledFrame = tileify(drawable.getFrame(frame), true)
							tiledFrame.setLevel(10000)
							tiledAnimation.addFrame(tiledFrame, drawable.getDuration(frame))
						}
						tiledAnimation.setLevel(10000)
						drawable = tiledAnimation
					}
					progressBar.indeterminateDrawable = drawable
				}
				val progressDrawable = attributes.getDrawableIfKnown(1)
				if (progressDrawable != null) {
					progressBar.progressDrawable = tileify(progressDrawable, false)
				}
				attributes.recycle()
			}
			else -> {
				val imageView = primary as ImageView
				val context = imageView.context
				val attributeIds = R.styleable.AppCompatImageView
				val attributes = StyledAttributes.obtain(context, set, attributeIds, defStyleAttr)
				val typedArray = attributes.typedArray as TypedArray
				// Attribute data is saved before any attribute is read, and the try ensures
				// recycle runs even if loading the drawable throws.
				ViewCompatHelper.saveAttributeData(imageView, context, attributeIds, set, typedArray, defStyleAttr)
				try {
					var drawable: Drawable? = imageView.drawable
					if (drawable == null) {
						// srcCompat is used only when the view has no drawable yet; -1 marks the
						// attribute as absent.
						val resourceId = typedArray.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1)
						if (resourceId != -1) {
							drawable = ResourceDrawables.getDrawable(context, resourceId)
							if (drawable != null) {
								imageView.setImageDrawable(drawable)
							}
						}
					}
					if (typedArray.hasValue(R.styleable.AppCompatImageView_tint)) {
						imageView.imageTintList = attributes.getColorStateList(R.styleable.AppCompatImageView_tint)
					}
					if (typedArray.hasValue(R.styleable.AppCompatImageView_tintMode)) {
						imageView.imageTintMode = DrawableFixes.parseTintMode(typedArray.getInt(R.styleable.AppCompatImageView_tintMode, -1), null)
					}
				} finally {
					attributes.recycle()
				}
			}
		}
	}

	/**
	 * Drops the stored reference; methods that read secondary afterwards get null.
	 */
	override fun onCancel() {
		this.secondary = null
	}

	/**
	 * Notifies the app callback with the wrapped mode, cancels any pending popup show and any
	 * running fade, and starts a fade to transparent whose listener receives this holder. Clearing
	 * actionMode and requesting insets happen whether or not a view existed.
	 */
	fun onDestroyActionMode(mode: CompatActionMode) {
		val record = this.primary as MergedRecord
		val actionModeCallback = record.first as ActionMode.Callback
		actionModeCallback.onDestroyActionMode(record.wrapActionMode(mode))
		val delegate = this.secondary as CompatDelegate
		if (delegate.actionModePopup != null) {
			delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
		}
		if (delegate.actionModeView != null) {
			delegate.fadeAnimation?.cancel()
			val fadeOut = ViewCompatHelper.animate(delegate.actionModeView)
			fadeOut.alpha(0.0f)
			delegate.fadeAnimation = fadeOut
			fadeOut.setListener(KindedAnimationListener(2, this))
		}
		delegate.actionMode = null
		delegate.subDecor.requestApplyInsets()
	}

	@Suppress("UNCHECKED_CAST")
	fun onPrepareActionMode(mode: CompatActionMode, menu: Menu): Boolean {
		(this.secondary as CompatDelegate).subDecor.requestApplyInsets()
		val record = this.primary as MergedRecord
		val actionModeCallback = record.first as ActionMode.Callback
		val wrappedMode = record.wrapActionMode(mode)
		// Wrapped menus are cached in the record's fourth element by original menu, so repeated
		// prepare calls pass the callback the same wrapper.
		val menus = record.fourth as ArrayMap<Any?, Any?>
		var wrappedMenu = menus.get(menu) as Menu?
		if (wrappedMenu == null) {
			wrappedMenu = MenuAdapter(record.second as Context, menu as CompatMenu)
			menus.put(menu, wrappedMenu)
		}
		return actionModeCallback.onPrepareActionMode(wrappedMode, wrappedMenu)
	}

	/**
	 * Layers are handled recursively; only layers with the progress or secondaryProgress id are
	 * clipped, and the original ids are copied onto the new layers. Drawables that are neither
	 * layers nor bitmaps pass through unchanged. The first bitmap seen is kept in secondary.
	 */
	fun tileify(drawable: Drawable, clip: Boolean): Drawable {
		if (drawable is LayerDrawable) {
			val numberOfLayers = drawable.numberOfLayers
			val layers = arrayOfNulls<Drawable>(numberOfLayers)
			for (i in 0 until numberOfLayers) {
				val id = drawable.getId(i)
				val clipLayer = id == android.R.id.progress || id == android.R.id.secondaryProgress
				layers[i] = tileify(drawable.getDrawable(i), clipLayer)
			}
			val tiled = LayerDrawable(layers)
			for (i in 0 until numberOfLayers) {
				tiled.setId(i, drawable.getId(i))
			}
			return tiled
		}
		if (drawable !is BitmapDrawable) {
			return drawable
		}
		val bitmap = drawable.bitmap
		if (this.secondary == null) {
			this.secondary = bitmap
		}
		// Eight 5f radii round every corner. The shader repeats horizontally and clamps
		// vertically, and the source's color filter is kept.
		val shapeDrawable = ShapeDrawable(RoundRectShape(floatArrayOf(5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f), null, null))
		val bitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
		shapeDrawable.paint.shader = bitmapShader
		shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
		return if (clip) ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) else shapeDrawable
	}

	fun deliverFontResult(result: FontResult) {
		val executor = this.secondary as Executor
		val target = this.primary as KindedHandle
		// A nonzero status posts a failure with that status; zero posts the typeface. Both go
		// through the stored executor.
		if (result.status != 0) {
			executor.execute(FailureRunnable(target, result.status))
			return
		}
		executor.execute(KindedRunnable(target, result.typeface, 4, false))
	}

	@Suppress("UNCHECKED_CAST")
	fun track(type: Int): TrackSink {
		var index = 0
		while (true) {
			val types = this.primary as IntArray
			if (index >= types.size) {
				break
			}
			if (type == types[index]) {
				return (this.secondary as Array<SampleStore>)[index]
			}
			index++
		}
		Logs.warn("BaseMediaChunkOutput", "Unmatched track of type: $type")
		return DiscardingTrackSink()
	}

	/**
	 * Kind 14 prints its map, kind 17 prints bundle path, library path and function name, and
	 * other kinds use the default.
	 */
	override fun toString(): String {
		when (kind) {
			14 -> return (this.primary as HashMap<*, *>).toString()
			17 -> {
				val callbackInformation = this.secondary as FlutterCallbackInformation
				return "DartCallback( bundle path: " + this.primary + ", library path: " +
					callbackInformation.callbackLibraryPath + ", function: " + callbackInformation.callbackName + " )"
			}
			else -> return super.toString()
		}
	}

	/**
	 * Frees the request code only for keys never launched, removes the callback, and drops any
	 * pending results with a warning. If lifecycle containers remain for the key, it reports a
	 * failure through Failures.fail().
	 */
	fun unregister() {
		val registry = this.primary as ResultRegistry
		val key = this.secondary as String
		val pendingResults = registry.pendingResults
		val parsedPendingResults = registry.parsedPendingResults
		if (!registry.launchedKeys.contains(key)) {
			val requestCode = registry.keyToRequestCode.remove(key)
			if (requestCode != null) {
				registry.requestCodeToKey.remove(requestCode)
			}
		}
		registry.keyToCallback.remove(key)
		if (parsedPendingResults.containsKey(key)) {
			Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parsedPendingResults[key])
			parsedPendingResults.remove(key)
		}
		if (pendingResults.containsKey(key)) {
			Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + CommonUtils.getParcelableCompat(pendingResults, key, ResultEnvelope::class.java))
			pendingResults.remove(key)
		}
		if (registry.keyToLifecycleContainers.get(key) == null) {
			return
		}
		Failures.fail()
	}

	companion object {
		@JvmField
		val PROGRESS_ATTRS: IntArray = intArrayOf(android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable)

		@JvmStatic
		fun instantiationError(type: Class<*>): String? {
			val modifiers = type.modifiers
			if (Modifier.isInterface(modifiers)) {
				return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + type.name
			}
			if (Modifier.isAbstract(modifiers)) {
				return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
					type.name + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
			}
			return null
		}
	}
}
