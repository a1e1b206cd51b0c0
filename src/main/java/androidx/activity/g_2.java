/*
 * Supplies the bundle to save for one of two owners, chosen by kind: a ComponentActivity's state
 * through ComponentActivity.M, or a NavHostFragment's graph id.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import hu.h0_2;
import kotlin.jvm.internal.Intrinsics;

public final class g_2 implements androidx.savedstate.a_2.b_2 {
    public final int a;
    public final Object b;

    public g_2(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override // androidx.savedstate.a_2.b_2
    public final Bundle a() {
        int kind = this.a;
        Object owner = this.b;
        switch (kind) {
            case 0:
                return ComponentActivity.M((ComponentActivity) owner);
            // Any kind other than 0 takes this branch, so the owner must be a NavHostFragment or
            // the cast throws.
            default:
                NavHostFragment navHostFragment = (NavHostFragment) owner;
                Intrinsics.checkNotNullParameter(navHostFragment, "this$0");
                int graphId = navHostFragment.e;
                // Only a nonzero e is saved under the key; with e = 0 the shared Bundle.EMPTY is
                // returned instead of a bundle holding 0.
                if (graphId != 0) {
                    return n3.g_2.a(h0_2.J("android-support-nav:fragment:graphId", graphId));
                }
                Bundle bundle = Bundle.EMPTY;
                Intrinsics.checkNotNullExpressionValue(bundle, "{\n                    Bu\u2026e.EMPTY\n                }");
                return bundle;
        }
    }
}
