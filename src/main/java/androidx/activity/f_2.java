/*
 * Wraps a ComponentActivity as an oq.a_2 whose invoke returns ComponentActivity.O applied to it.
 */
package androidx.activity;

public final class f_2 implements oq.a_2 {
    public final ComponentActivity c;

    public f_2(ComponentActivity activity) {
        this.c = activity;
    }

    @Override // oq.a_2
    public final Object invoke() {
        return ComponentActivity.O(this.c);
    }
}
