/*
 * Collects unrelated helpers in one companion object, next to an instance that serves as a map
 * factory, a label source and a character encoder. The encoder reads and moves the shared position
 * of an EncoderContext, writing codewords and switching its shape field. Most companion helpers
 * are pure functions over strings, arrays, classes and type descriptors that build new results and
 * leave their inputs unchanged. A few touch shared state: startKoin stores the global Koin
 * instance under a lock and returns the KoinAppSetup that handle takes, and the logging helpers
 * write to the Android log under one tag.
 */
package utils

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.activity.b0_2

import androidcontext.ApplicationDefinitions
import androidcontext.ContextDefinitions

import assertions.Assertions

import builders.MutableListBuilder

import builtins.BuiltInTypes
import builtins.CompanionObjectMappings

import checker.TypeIntersector

import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.common.base.VerifyException

import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.OwnedDescriptor
import descriptors.ValueParameterDescriptor

import descriptorutils.DescriptorChecks

import barcode.encoding.Encoder
import barcode.encoding.EncoderContext

import errors.ErrorKind
import errors.ErrorTypes

import factories.MapFactory

import text.BooleanState

import formatting.ElementFormatter

import impl.ValueParameterImpl

import javascope.JavaStaticScope

import koinapp.KoinAppSetup

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

import labels.LabelSource

import logging.LogLevel

import model.Entity

import modules.ModuleBuilder

import org.koin.core.error.KoinAppAlreadyStartedException

import resolve.ResolveHelpers

import runtime.EmptyState
import runtime.IncompleteStateBox
import runtime.KoinGlobalContext

import snapshot.BooleanNode
import snapshot.ChildrenNode
import snapshot.DoubleNode
import snapshot.LeafNode
import snapshot.LongNode
import snapshot.Node
import snapshot.StringNode

import snapshots.MutableIntValue

import symbols.ErrorReporter
import symbols.TypeErrors

import tasks.Task
import tasks.TaskQueue
import tasks.TaskRunner

import typeutils.AnalyticsParams

import types.DynamicTypes
import types.FlexibleType
import types.FlexibleTypes
import types.KotlinType
import types.SimpleType
import types.UnwrappedType

/**
 * Each instance can create maps, supply a fixed label and encode the next piece of an
 * EncoderContext message; the companion holds everything else.
 */
class CommonUtils : MapFactory, Encoder, LabelSource {

    override fun getLabel(): String = "launch"

    /**
     * LinkedHashMap keeps insertion order, unlike the plain HashMap that createMap returns.
     */
    override fun construct(): Any = LinkedHashMap<Any, Any>()

    override fun createMap(): HashMap<Any, Any> = HashMap()

    /**
     * Consumes either two characters, one character, or none (a mode switch) per call, so callers
     * loop until context.pos reaches the message end.
     */
    override fun encode(context: EncoderContext) {
        var pos = context.pos
        val msg = context.message
        val len = msg.length
        if (pos < len) {
            var ci = msg[pos]
            var bla = 0
            // Counts the whole run of characters that pass l0 starting at pos, though at most two
            // of them are consumed below.
            while (b0_2.l0(ci) && pos < len) {
                bla++
                pos++
                if (pos < len) {
                    ci = msg[pos]
                }
            }

            // Reads from context.pos again, because the local pos has already moved past the run.
            if (bla >= 2) {
                val first = msg[context.pos]
                val cn = msg[context.pos + 1]
                if (!b0_2.l0(first) || !b0_2.l0(cn)) {
                    throw IllegalArgumentException("not digits: $first$cn")
                }
                // Two consecutive digits are packed into a single codeword.
                context.writeCodeword((cn - '0' + (first - '0') * 10 + 130).toChar())
                context.pos += 2
                return
            }
        }

        val c = context.currentChar()
        // s0 chooses the mode from the text at the current position; modes 1 to 5 write one marker
        // codeword and set context.shape without advancing pos, so the next call encodes under
        // that shape.
        val mode: Int = b0_2.s0(msg, context.pos, 0)
        when (mode) {
            0 -> {
                if (b0_2.m0(c)) {
                    // Characters that pass m0 take two codewords, the marker and the code minus
                    // 127; other characters take one codeword, the code plus 1.
                    context.writeCodeword('\u00eb')
                    context.writeCodeword((c.code - 127).toChar())
                    context.pos++
                } else {
                    context.writeCodeword((c.code + 1).toChar())
                    context.pos++
                }
            }
            1 -> {
                context.writeCodeword('\u00e6')
                context.shape = 1
            }
            2 -> {
                context.writeCodeword('\u00ef')
                context.shape = 2
            }
            3 -> {
                context.writeCodeword('\u00ee')
                context.shape = 3
            }
            4 -> {
                context.writeCodeword('\u00f0')
                context.shape = 4
            }
            5 -> {
                context.writeCodeword('\u00e7')
                context.shape = 5
            }
            else -> throw IllegalStateException("Illegal mode: ".plus(mode.toString()))
        }
    }

    companion object {

        @JvmField
        var primaryInstance: CommonUtils? = null

        @JvmField
        var secondaryInstance: CommonUtils? = null

        @JvmField
        val disabledFlag = BooleanState(false)

        @JvmField
        val completingAlreadySymbol = ErrorReporter("COMPLETING_ALREADY", 3)

        @JvmField
        val completingWaitingChildrenSymbol = ErrorReporter("COMPLETING_WAITING_CHILDREN", 3)

        @JvmField
        val completingRetrySymbol = ErrorReporter("COMPLETING_RETRY", 3)

        @JvmField
        val tooLateToCancelSymbol = ErrorReporter("TOO_LATE_TO_CANCEL", 3)

        @JvmField
        val sealedSymbol = ErrorReporter("SEALED", 3)

        @JvmField
        val falseValue = EmptyState(false)

        @JvmField
        val trueValue = EmptyState(true)

        /**
         * Rounds half away from zero to the nearest whole unit, then right-aligns to width 6.
         * Example: 1_500_000 ns fails the microsecond test, becomes (1_500_000 + 500_000) /
         * 1_000_000 = 2, and returns "  2 ms". The seconds texts end in a space so every unit
         * takes two characters.
         */
        @JvmStatic
        fun formatDuration(ns: Long): String {
            val s = when {
                ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
                ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
                // For negatives the 500 is subtracted so that integer division, which truncates
                // toward zero, still rounds away from zero: -1500 gives -2000 / 1000 = -2.
                ns <= 0 -> "${(ns - 500) / 1_000} \u00b5s"
                ns < 999_500 -> "${(ns + 500) / 1_000} \u00b5s"
                ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
                else -> "${(ns + 500_000_000) / 1_000_000_000} s "
            }
            return String.format("%6s", s)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Annotation> getAnnotationClass(annotation: T): KClass<out T> =
            (annotation as java.lang.annotation.Annotation).annotationType().kotlin as KClass<out T>

        /**
         * Returns false for a missing key or a null value; a true Boolean is returned as is.
         */
        @JvmStatic
        fun getAsBoolean(key: String, values: ContentValues): Boolean {
            val value = values.get(key) ?: return false
            return try {
                value as Boolean
            } catch (e: ClassCastException) {
                // Text is true when it is "true" in any letter case or exactly "1"; numbers are
                // true when nonzero after truncation to Int, so 0.5 counts as false. Any other
                // type is false.
                if (value is CharSequence) {
                    java.lang.Boolean.parseBoolean(value.toString()) || "1" == value
                } else {
                    value is Number && value.toInt() != 0
                }
            }
        }

        /**
         * An empty collection yields 0..-1, which is an empty range.
         */
        @JvmStatic
        fun getIndices(collection: Collection<*>): IntRange = IntRange(0, collection.size - 1)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> =
            (kClass as ClassBasedDeclarationContainer).jClass as Class<T>

        /** Maps a primitive class to its boxed counterpart; other classes are returned as they are. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> getJavaObjectType(kClass: KClass<T>): Class<T> {
            val type = (kClass as ClassBasedDeclarationContainer).jClass
            if (!type.isPrimitive) {
                return type as Class<T>
            }
            // Primitive Class objects are matched by their Java keyword names.
            return when (type.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> type
            } as Class<T>
        }

        /** Maps a boxed class to its primitive counterpart, or returns null when there is none. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> getJavaPrimitiveType(kClass: KClass<T>): Class<T>? {
            val type = (kClass as ClassBasedDeclarationContainer).jClass
            if (type.isPrimitive) {
                return type as Class<T>
            }
            // The names matched here are fully qualified wrapper names; any non-wrapper class
            // falls through to null.
            return when (type.name) {
                "java.lang.Integer" -> java.lang.Integer.TYPE
                "java.lang.Float" -> java.lang.Float.TYPE
                "java.lang.Short" -> java.lang.Short.TYPE
                "java.lang.Character" -> java.lang.Character.TYPE
                "java.lang.Boolean" -> java.lang.Boolean.TYPE
                "java.lang.Byte" -> java.lang.Byte.TYPE
                "java.lang.Long" -> java.lang.Long.TYPE
                "java.lang.Void" -> java.lang.Void.TYPE
                "java.lang.Double" -> java.lang.Double.TYPE
                else -> null
            } as Class<T>?
        }

        /**
         * Returns -1 for an empty list.
         */
        @JvmStatic
        fun getLastIndex(list: List<*>): Int = list.size - 1

        @JvmStatic
        fun findSuperClass(klass: ClassDescriptor): JavaStaticScope? {
            var superClass: ClassDescriptor? = null
            for (supertype in klass.getDefaultType().getConstructor().getSupertypes()) {
                if (BuiltInTypes.isAnyOrNullableAny(supertype)) {
                    continue
                }
                val classifier = supertype.getConstructor().getDeclarationDescriptor()
                if (DescriptorChecks.isKindOf(classifier, ClassKind.CLASS) ||
                    DescriptorChecks.isKindOf(classifier, ClassKind.ENUM_CLASS)
                ) {
                    superClass = classifier as ClassDescriptor
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            val superClassDescriptor = superClass.getStaticScope() as? JavaStaticScope
            if (superClassDescriptor != null) {
                return superClassDescriptor
            }
            return findSuperClass(superClass)
        }

        @JvmStatic
        fun createInstance(): Entity {
            return Entity()
        }

        @JvmStatic
        fun hardAssert(condition: Boolean, format: String, vararg args: Any?) {
            if (!condition) {
                fail(format, *args)
            }
        }

        @JvmStatic
        fun hardAssertNonNull(value: Any?, format: String, vararg args: Any?) {
            if (value == null) {
                fail(format, *args)
            }
        }

        /** Extracts the 5-bit segment of [index] that starts at [shift]. */
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = index shr shift and 0x1f

        @JvmStatic
        fun intersectTypes(types: ArrayList<UnwrappedType>): UnwrappedType {
            val size = types.size
            if (size == 0) {
                throw IllegalStateException("Expected some types".toString())
            }
            if (size == 1) {
                return types.single()
            }
            val lowerBounds = ArrayList<SimpleType>(types.size)
            var hasErrorType = false
            var hasFlexibleType = false
            for (type in types) {
                hasErrorType = hasErrorType || TypeErrors.isError(type)
                val lowerBound: SimpleType = when (type) {
                    is SimpleType -> type
                    is FlexibleType -> {
                        if (DynamicTypes.isDynamic(type)) {
                            return type
                        }
                        hasFlexibleType = true
                        type.lowerBound
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                lowerBounds.add(lowerBound)
            }
            if (hasErrorType) {
                return ErrorTypes.createErrorType(ErrorKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            // With no flexible types, the intersection of the types themselves is the answer.
            if (!hasFlexibleType) {
                return TypeIntersector.INSTANCE.intersect(lowerBounds)
            }
            // With at least one flexible type, the result is flexible: its lower bound intersects
            // all lower bounds and its upper bound intersects the values upperIfFlexible returns
            // for each type.
            val upperBounds = ArrayList<SimpleType>(types.size)
            for (type in types) {
                upperBounds.add(AnalyticsParams.upperIfFlexible(type))
            }
            val intersector = TypeIntersector.INSTANCE
            return FlexibleTypes.create(intersector.intersect(lowerBounds), intersector.intersect(upperBounds))
        }

        @JvmStatic
        fun isNetworkConnected(ctx: Context): Boolean {
            val cm =
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            // No active network means activeNetworkInfo is null, which yields false.
            val ni = cm.activeNetworkInfo
            val connected = ni != null && ni.isConnected
            return connected
        }

        @JvmStatic
        fun hasNoOwner(descriptor: OwnedDescriptor): Boolean = descriptor.getOwner() == null

        @JvmStatic
        fun isMappedCompanionObject(klass: ClassDescriptor): Boolean {
            if (DescriptorChecks.isCompanionObject(klass)) {
                val classId = ResolveHelpers.getClassId(klass)
                if (CompanionObjectMappings.classIds.contains(classId?.toFqName())) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        @JvmStatic
        fun listOfSingle(element: Any?): List<Any?> = java.util.Collections.singletonList(element)

        /**
         * With no arguments, the shared empty list is returned instead of wrapping an empty array.
         */
        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<Any?> =
            if (elements.size > 0) elements.asList() else emptyList()

        @JvmStatic
        fun listOfNotNullElement(element: Any?): List<Any?> =
            if (element != null) listOfSingle(element) else emptyList()

        private const val TAG = "FIAM.Headless"

        /** Logs a message at the debug level. */
        @JvmStatic
        fun logDebug(message: String) {
            // Debug and info messages are dropped unless the tag is enabled at that level;
            // warnings below are always written.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, message)
            }
        }

        /** Logs a message at the info level. */
        @JvmStatic
        fun logInfo(message: String) {
            if (Log.isLoggable(TAG, Log.INFO)) {
                Log.i(TAG, message)
            }
        }

        /** Logs a message at the warn level. */
        @JvmStatic
        fun logWarning(message: String) {
            Log.w(TAG, message)
        }

        @JvmStatic
        fun createIntState(value: Int): MutableIntValue = MutableIntValue(value)

        @JvmStatic
        fun arrayListOfElements(vararg elements: Any?): ArrayList<Any?> =
            if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

        /** Packs two floats into one long, the first into the high 32 bits. */
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val high = java.lang.Float.floatToIntBits(x).toLong()
            // The mask matters because toLong sign-extends: -1f has bits 0xBF800000, which widen
            // to 0xFFFFFFFFBF800000 and would overwrite the high half without the mask. The high
            // value needs no mask, since shl 32 drops its upper bits.
            return (java.lang.Float.floatToIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Empty and single-element lists are replaced by the shared empty list and a singleton
         * list; longer lists are returned unchanged.
         */
        @JvmStatic
        fun optimizeReadOnlyList(list: List<Any?>): List<Any?> =
            when (list.size) {
                0 -> emptyList()
                1 -> listOfSingle(list[0])
                else -> list
            }

        @JvmStatic
        fun roundToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round rounds halves up, so 2.5f gives 3 and -2.5f gives -2; infinities clamp to
            // the Int limits.
            return Math.round(value)
        }

        @JvmStatic
        fun addWatermark(admobRequest: PAGRequest, mAppKey: String?, serverParameters: MediationAdConfiguration) {
            if (TextUtils.isEmpty(mAppKey)) {
                return
            }

            val watermark = serverParameters.getWatermark()
            if (TextUtils.isEmpty(watermark)) {
                return
            }

            var watermark_: MutableMap<String, Any?>? = admobRequest.getExtraInfo()
            if (watermark_ == null) {
                watermark_ = HashMap()
            }

            watermark_["admob_watermark"] = watermark

            admobRequest.setExtraInfo(watermark_)
        }

        /**
         * Starts the global Koin application; fails if one has already been started.
         */
        @JvmStatic
        fun startKoin(appDeclaration: (KoinAppSetup) -> Unit): KoinAppSetup {
            // The lock is held while the declaration runs, and the global instance is set before
            // the declaration is invoked, so if the declaration throws, the global stays set and
            // later calls fail with the already-started exception.
            synchronized(KoinGlobalContext.lock) {
                val koin = KoinAppSetup()
                if (KoinGlobalContext.koinInstance != null) {
                    throw KoinAppAlreadyStartedException("A Koin Application has already been started")
                }
                KoinGlobalContext.koinInstance = koin.koin
                appDeclaration.invoke(koin)
                return koin
            }
        }

        /** Packs two floats into one long, the first into the high 32 bits. */
        @JvmStatic
        fun packSize(width: Float, height: Float): Long {
            val high = java.lang.Float.floatToIntBits(width).toLong()
            return (java.lang.Float.floatToIntBits(height).toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun throwIndexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }

        /** Replaces each run of a repeated character with its length followed by the character. */
        @JvmStatic
        fun compressRuns(text: String): String {
            val length = text.length
            val builder = StringBuilder()
            var start = 0
            while (start < length) {
                var next = start + 1
                val current = text[start]
                var count = 1
                while (next < length && current == text[next]) {
                    count++
                    next++
                }
                if (count > 1) {
                    builder.append(count.toString())
                }
                builder.append(current)
                start = next
            }
            return builder.toString()
        }

        @JvmStatic
        fun unboxState(state: Any?): Any? {
            val box = state as? IncompleteStateBox
            if (box != null) {
                val inner = box.state
                if (inner != null) {
                    return inner
                }
            }
            return state
        }

        @JvmStatic
        fun insertEntryAtIndex(index: Int, key: Any?, value: Any?, buffer: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(buffer.size + 2)
            buffer.copyInto(result, 0, 0, index)
            buffer.copyInto(result, index + 2, index, buffer.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        @JvmStatic
        fun verifyArgument(expression: Boolean, errorMessageTemplate: String?, errorMessageArg: Any?) {
            if (!expression) {
                throw VerifyException(b0_2.r0(errorMessageTemplate, errorMessageArg))
            }
        }

        @JvmStatic
        fun logTask(task: Task, queue: TaskQueue, message: String) {
            val logger = TaskRunner.logger
            // Pads the message to 22 characters, left-aligned, so task names line up, giving lines
            // like "name starting               : task" at the fine level.
            val paddedMessage = String.format("%-22s", message)
            logger.fine(queue.name + " " + paddedMessage + ": " + task.name)
        }

        @JvmStatic
        fun removeEntryAtIndex(index: Int, buffer: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(buffer.size - 2)
            buffer.copyInto(result, 0, 0, index)
            buffer.copyInto(result, index, index + 2, buffer.size)
            return result
        }

        @JvmStatic
        fun removeAtIndex(index: Int, buffer: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(buffer.size - 1)
            buffer.copyInto(result, 0, 0, index)
            buffer.copyInto(result, index, index + 1, buffer.size)
            return result
        }

        /**
         * Declares the Android context in the given Koin application.
         */
        @JvmStatic
        fun handle(koin: KoinAppSetup, androidContext: Context) {
            // Chooses application definitions when the context is an Application and plain context
            // definitions otherwise, then loads that single module into the container with the
            // flag set to true.
            val container = koin.koin
            val logger = container.logger
            if (logger.isAt(LogLevel.INFO)) {
                if (logger.level.compareTo(LogLevel.INFO) <= 0) {
                    logger.display(LogLevel.INFO, "[init] declare Android Context")
                }
            }
            if (androidContext is Application) {
                container.loadModules(listOfSingle(ModuleBuilder.module(ApplicationDefinitions(androidContext))), true)
            } else {
                container.loadModules(listOfSingle(ModuleBuilder.module(ContextDefinitions(androidContext))), true)
            }
        }

        @JvmStatic
        fun haveSameClass(first: Any, second: Any): Boolean = first.javaClass === second.javaClass

        @JvmStatic
        fun mutableListOfElements(vararg elements: Any?): ArrayList<Any?> =
            if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

        /**
         * Searches the whole list, which must be sorted ascending; null elements compare below
         * non-null ones. When absent, returns minus the insertion point minus one. Example: [1, 3,
         * 5] for 4 tests 3 then 5, ends with low = 2 and returns -3.
         */
        @JvmStatic
        fun binarySearch(list: ArrayList<*>, element: Comparable<*>?): Int {
            val toIndex = list.size
            val size = list.size
            var low = 0
            if (toIndex < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
            var high = toIndex - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val cmp = compareValues(list[mid] as Comparable<*>?, element)
                if (cmp < 0) {
                    low = mid + 1
                } else if (cmp > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        @JvmStatic
        fun finishBuilding(builder: MutableListBuilder): MutableListBuilder {
            if (builder.backing != null) {
                throw IllegalStateException()
            }
            builder.checkIsMutable()
            builder.isReadOnly = true
            return if (builder.length <= 0) MutableListBuilder.EMPTY else builder
        }

        /** Appends the object's short class name, an opening brace and its identity hash code. */
        @JvmStatic
        fun appendShortIdentity(builder: StringBuilder, value: Any?) {
            if (value == null) {
                builder.append("null")
            } else {
                var simpleName = value.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the part after the last dot of
                // the full name is used instead, such as "Foo$1" from "a.b.Foo$1".
                if (simpleName.length <= 0) {
                    simpleName = value.javaClass.name
                    val lastDot = simpleName.lastIndexOf('.')
                    if (lastDot > 0) {
                        simpleName = simpleName.substring(lastDot + 1)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                builder.append(Integer.toHexString(System.identityHashCode(value)))
            }
        }

        @JvmStatic
        fun checkProvidedNotNull(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts 2 to 36 inclusive.
            if (!IntRange(2, 36).contains(radix)) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Compares uppercase forms first, then their lowercase forms, so characters whose
            // uppercase mappings differ but share a lowercase form still match.
            val upper = Character.toUpperCase(first)
            val otherUpper = Character.toUpperCase(second)
            return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
        }

        /** Estimates the size in bytes of a leaf node, including its priority chain. */
        @JvmStatic
        fun estimateLeafSize(leaf: LeafNode): Long {
            var size = 8L
            if (leaf !is DoubleNode && leaf !is LongNode) {
                size = if (leaf is BooleanNode) {
                    4L
                } else if (leaf is StringNode) {
                    (leaf.value as String).length + 2L
                } else {
                    throw IllegalArgumentException("Unknown leaf node type: " + leaf.javaClass.toString())
                }
            }
            if (leaf.priority.isEmpty()) {
                return size
            }
            return estimateLeafSize(leaf.priority as LeafNode) + (size + 24L)
        }

        /** Estimates the size in bytes of a node and all of its children. */
        @JvmStatic
        fun estimateSize(node: Node): Long {
            if (node.isEmpty()) {
                return 4L
            }
            if (node.isLeafNode()) {
                return estimateLeafSize(node as LeafNode)
            }
            Assertions.hardAssert("Unexpected node type: " + node.javaClass.toString(), node is ChildrenNode)
            var size = 1L
            for (entry in node) {
                size = size + entry.key.name.length + 4L + estimateSize(entry.node)
            }
            return if (!node.getPriority().isEmpty()) {
                size + 12L + estimateLeafSize(node.getPriority() as LeafNode)
            } else {
                size
            }
        }

        @JvmStatic
        fun fail(format: String, vararg args: Any?): Nothing {
            // A format string that does not fit args throws a format exception instead of the
            // AssertionError.
            throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
        }

        /** Joins the list's elements; bits of [mask] select the default for each optional argument. */
        @JvmStatic
        fun joinToString(list: List<*>, separator: String?, transform: ElementFormatter?, mask: Int): String {
            var sep = separator
            var formatter = transform
            if ((mask and 1) != 0) {
                sep = ", "
            }
            val prefix: String? = if ((mask and 2) != 0) "" else null
            val postfix: String? = if ((mask and 4) != 0) "" else null
            // Without bit 8 the limit is 0, so the loop breaks on the first element and only the
            // prefix, the mark and the postfix are appended.
            val limit = if ((mask and 8) != 0) -1 else 0
            val truncated: String? = if ((mask and 0x10) != 0) "..." else null
            if ((mask and 0x20) != 0) {
                formatter = null
            }
            val builder = StringBuilder()
            builder.append(prefix as CharSequence?)
            var count = 0
            for (index in 0 until list.size) {
                val element = list[index]
                // The separator is appended before the limit check, so a truncated result has a
                // separator right before the mark.
                if (++count > 1) {
                    builder.append(sep as CharSequence?)
                }
                if (limit >= 0 && count > limit) {
                    break
                }
                if (formatter != null) {
                    builder.append(formatter.invoke(element) as CharSequence?)
                } else if (element == null || element is CharSequence) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString() as CharSequence)
                }
            }
            if (limit >= 0 && count > limit) {
                builder.append(truncated as CharSequence?)
            }
            builder.append(postfix as CharSequence?)
            return builder.toString()
        }

        @JvmStatic
        fun findViewInChildren(id: Int, view: View?): View? {
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val found = view.getChildAt(i).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        @JvmStatic
        fun copyValueParameters(
            newValueParameterTypes: ArrayList<KotlinType>,
            oldValueParameters: Collection<ValueParameterDescriptor>,
            newOwner: CallableDescriptor
        ): ArrayList<ValueParameterImpl> {
            newValueParameterTypes.size
            oldValueParameters.size
            val pairs = newValueParameterTypes.zip(oldValueParameters)
            val result = ArrayList<ValueParameterImpl>(pairs.size)
            for (pair in pairs) {
                val type = pair.first
                val oldParameter = pair.second
                val index = oldParameter.getIndex()
                val annotations = oldParameter.getAnnotations()
                val name = oldParameter.getName()
                val declaresDefaultValue = oldParameter.declaresDefaultValue()
                val isCrossinline = oldParameter.isCrossinline()
                val isNoinline = oldParameter.isNoinline()
                // A vararg parameter's element type comes from the new type through the built-ins
                // of the new owner's module, not from the old parameter.
                val varargElementType = if (oldParameter.getVarargElementType() != null) {
                    ResolveHelpers.getModule(newOwner).getBuiltIns().getArrayElementType(type)
                } else {
                    null
                }
                val source = oldParameter.getSource()
                result.add(
                    ValueParameterImpl(
                        newOwner, null, index, annotations, name, type,
                        declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source
                    )
                )
            }
            return result
        }
    }
}
