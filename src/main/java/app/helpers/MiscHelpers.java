/*
 * Groups unrelated helpers: replay and buffer validation, power-of-two ring buffer access, flow
 * fusion, a composable that maps an index to an accessibility string, and a data store factory. It
 * also covers reflective unwrapping of annotated values and card view background and padding
 * updates. The shared INSTANCE serves the two implemented interfaces, creating empty ArrayLists
 * and reading an Iterable from a node. The card methods work only through the delegate they are
 * given, and updateCardBackground always ends in updateCardPadding.
 */
package app.helpers;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;
import androidx.compose.ui.platform.v0_2;

import com.lanvato.fiftytwoweeks.R;

import d4.c_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import jt.g0_2;
import jt.u0_2;

import mt.d0_2;
import mt.f_2;

import nt.h_2;

import kotlin.jvm.internal.Intrinsics;

import vb.d_2;

import kotlin.reflect.KProperty;

import yg.l_2;

public final class MiscHelpers implements dt.a_2.c_2, l_2 {

    /**
     * Example: replay 1 with extraBufferCapacity 0 passes with any strategy, but replay 0 with
     * extraBufferCapacity 0 passes only with SUSPEND.
     */
    public static final d0_2 createSharedFlow(int replay, int extraBufferCapacity, lt.a_2 onBufferOverflow) {
        if (replay < 0) {
            throw new IllegalArgumentException(("replay cannot be negative, but was " + replay).toString());
        } else if (extraBufferCapacity < 0) {
            throw new IllegalArgumentException(("extraBufferCapacity cannot be negative, but was " + extraBufferCapacity).toString());
        } else if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != lt.a_2.SUSPEND) {
            throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow).toString());
        } else {
            // Example: replay 1 with extraBufferCapacity Integer.MAX_VALUE wraps to a negative
            // int, which is then replaced by Integer.MAX_VALUE.
            int bufferCapacity0 = replay + extraBufferCapacity;
            // Overflowed sum means an effectively unlimited buffer
            if (bufferCapacity0 < 0) {
                bufferCapacity0 = Integer.MAX_VALUE;
            }
            return new d0_2(replay, bufferCapacity0, onBufferOverflow);
        }
    }

    // The buffer length is a power of two, so masking wraps the index around
    public static final Object getBufferSlot(Object[] buffer, long index) {
        int position = (int) index;
        // Example: index 13 in a buffer of length 8 gives 13 & 7 = 5; truncating the long to int
        // keeps the low bits the mask needs.
        return buffer[(buffer.length - 1) & position];
    }

    public static final void setBufferSlot(Object[] buffer, long index, Object value) {
        // Uses the same mask as getBufferSlot, so a write and a later read with one index hit the
        // same slot.
        buffer[((int) index) & (buffer.length - 1)] = value;
    }

    public static final f_2 fuseFlow(mt.c0_2 flow, gq.f_2 context, int capacity, lt.a_2 onBufferOverflow) {
        boolean isDefault = false;
        // Only capacity 0 or -3 combined with SUSPEND returns the flow itself, and context is then
        // ignored; any other capacity, such as 64, or any other strategy wraps the flow in a new
        // h_2.
        if (capacity == 0 || capacity == -3) {
            if (onBufferOverflow == lt.a_2.SUSPEND) {
                isDefault = true;
            }
            if (isDefault) {
                return flow;
            }
        }
        return new h_2(capacity, context, onBufferOverflow, flow);
    }

    /**
     * Each branch tests index against one of the values 0 to 6 through i0.m3_2.a and loads the
     * matching string resource from the context read from the composer; an index matching none
     * keeps the initial value. No branch returns early, so composer.B runs on every path.
     */
    public static final String getAccessibilityLabel(int index, k0.h_2 composer) {
        composer.s(-726638443);
        composer.n(v0_2.a_5);
        android.content.res.Resources resources = ((android.content.Context)composer.n(v0_2.b_5)).getResources();
        String string = "";

        if(i0.m3_2.a(index, 0) != false)
        {
            string = resources.getString(R.string.navigation_menu);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.navigation_menu)");
        } else if(i0.m3_2.a(index, 1) != false) {
            string = resources.getString(R.string.close_drawer);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.close_drawer)");
        } else if(i0.m3_2.a(index, 2) != false) {
            string = resources.getString(R.string.close_sheet);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.close_sheet)");
        } else if(i0.m3_2.a(index, 3) != false) {
            string = resources.getString(R.string.default_error_message);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026ng.default_error_message)");
        } else if(i0.m3_2.a(index, 4) != false) {
            string = resources.getString(R.string.dropdown_menu);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.dropdown_menu)");
        } else if (i0.m3_2.a(index, 5) != false) {
            string = resources.getString(R.string.range_start);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.range_start)");
        } else if(i0.m3_2.a(index, 6) != false) {
            string = resources.getString(R.string.range_end);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.range_end)");
        }

        composer.B();
        return string;
    }

    public static c_2 createDataStore(String name) {
        ot.d_2 scope = g0_2.a(gq.f_2.a_2.a(u0_2.b, androidx.emoji2.text.k_2.a()));
        Intrinsics.checkNotNullParameter(name, "name");
        d4.a_2 produceMigrations = d4.a_2.d;
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        return new c_2(name, produceMigrations, scope);
    }

    // Unwraps an annotated wrapper to the value of its first primitive field
    public static final Object getPrimitiveFieldValue(Object obj) {
        try {
            // A null input comes back as null, and an object whose class lacks an nq.a_2
            // annotation comes back unchanged.
            if (obj == null) {
                return obj;
            }
            Annotation[] declaredAnnotations = obj.getClass().getAnnotations();
            int length = declaredAnnotations.length;
            int annotationIndex = 0;
            while (true) {
                if (annotationIndex >= length) {
                    return obj;
                }
                Annotation annotation = declaredAnnotations[annotationIndex];
                int nextIndex = annotationIndex + 1;
                if (!(annotation instanceof nq.a_2)) {
                    annotationIndex = nextIndex;
                } else {
                    // Takes the first primitive-typed field in getDeclaredFields order, which Java
                    // does not specify; a class with no primitive field throws
                    // NoSuchElementException.
                    Field[] declaredFields = obj.getClass().getDeclaredFields();
                    int fieldCount = declaredFields.length;
                    int fieldIndex = 0;
                    while (true) {
                        if (fieldIndex >= fieldCount) {

                            throw new NoSuchElementException("Array contains no element matching the predicate.");
                        } else if(declaredFields[fieldIndex].getType().isPrimitive())
                        {
                            break;
                        }
                        fieldIndex++;
                    }

                    Field declaredField = obj.getClass().getDeclaredField(declaredFields[fieldIndex].getName());
                    declaredField.setAccessible(true);
                    // get boxes the primitive, so an int 5 comes back as Integer 5.
                    return declaredField.get(obj);
                }
            }
        } catch (Throwable thrown) {
            // Checked reflection exceptions such as NoSuchFieldException or IllegalAccessException
            // leave as they are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public static String dbName = "db";
    public static String dbPath;
    public static boolean enabled = true;
    public static int count;
    /**
     * The class holds no instance fields, so one shared object serves every caller of the
     * interface methods.
     */
    public static final MiscHelpers INSTANCE = new MiscHelpers();
    public static final d_2 NO_VALUE = new d_2("NO_VALUE", 3);
    public static final d_2 NO_DECISION = new d_2("NO_DECISION", 3);

    public void updateCardBackground(u.a_2 cardViewDelegate, float padding) {
        CardView$a delegate = (CardView$a)cardViewDelegate;
        u.b_2 background = (u.b_2) delegate.a;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.this$0.getPreventCornerOverlap();
        // The drawable is changed and invalidated only when padding or one of the two flags
        // differs from its stored e, f or g, so repeated equal calls cause no redraw; padding is
        // refreshed either way.
        if (padding != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = padding;
            background.f = useCompatPadding;
            background.g = preventCornerOverlap;
            background.b(null);
            background.invalidateSelf();
        }
        updateCardPadding(delegate);
    }

    public void updateCardPadding(u.a_2 cardViewDelegate) {
        CardView$a delegate = (CardView$a)cardViewDelegate;
        if (!delegate.this$0.getUseCompatPadding()) {
            delegate.a(0, 0, 0, 0);
        } else {
            Drawable background = delegate.a;
            float padding = ((u.b_2)background).e;
            float radius = ((u.b_2)background).a;
            CardView cardView = delegate.this$0;
            // Math.ceil rounds fractional insets up, so 4.2 becomes 5, and the same horizontal and
            // vertical values go on opposite sides.
            int horizontalPadding = (int)Math.ceil(u.c_2.a(padding, radius, cardView.getPreventCornerOverlap()));
            int verticalPadding = (int)Math.ceil(u.c_2.b(padding, radius, cardView.getPreventCornerOverlap()));
            delegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }

    @Override
    public Iterable c(Object node) {
        // A node that is not an fr.b_2 throws ClassCastException; the result is whatever
        // element.a().o() returns, cast to Iterable.
        fr.b_2 element = (fr.b_2) node;
        KProperty<Object>[] delegatedProperties = er.k_2.h;
        return (Iterable) element.a().o();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass the
        // compiler; the method never returns, and its return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
