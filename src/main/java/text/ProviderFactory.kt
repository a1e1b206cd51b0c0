/*
 * Three unrelated roles share the fields first, second and third, and the constructor chooses the
 * role. The first is a provider that combines two providers and a context holder. The second is a
 * persistence-backed key tracker. The third is a chain of state snapshots. Each method casts the
 * fields to its own role's types, so calling it on an object built for another role fails with a
 * cast error. In the tracker role, k() must run before l, m, h, e or o, because they need third to
 * be a set. j() consumes that set and resets it to null.
 */
package text

import android.content.Context
import k0.x2_2
import qe.f0_2
import qe.i1_2
import qe.w_2
import qe.x_2
import qe.y_2
import qe.z_2
import re.i_2
import vb.f_2
import vb.g_2
import vb.h_2
import vb.n_2
import wb.c_2

class ProviderFactory : c_2, f0_2 {
    var first: Any? = null
    /**
     * second is fixed at construction; first and third change later only in the tracker role,
     * through c, k and j.
     */
    val second: Any?
    var third: Any? = null

    constructor(firstProvider: c_2, secondProvider: c_2, contextHolder: h_2) {
        this.first = firstProvider
        this.second = secondProvider
        this.third = contextHolder
    }

    constructor(persistence: x_2) {
        this.second = persistence
    }

    /**
     * Snapshots the state's current value so that later changes can be detected by identity.
     */
    constructor(state: x2_2<*>, parent: ProviderFactory?) {
        this.first = state
        this.second = parent
        this.third = state.value
    }

    // true when the state no longer holds its initial value, here or in a parent
    fun hasChanged(): Boolean {
        // The comparison is by identity, so an equal but different object counts as a change. A
        // state that is unchanged here but whose parent has changed still returns true.
        if ((first as x2_2<*>).value === third) {
            val parent = second as ProviderFactory?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    override fun b(): Long {
        return -1
    }

    override fun c(pins: r1.f0_2) {
        first = pins
    }

    override fun e(key: i_2) {
        (third as MutableSet<i_2>).remove(key)
    }

    override fun h(key: i_2) {
        // Toggles by coverage: covered keys are dropped, and uncovered keys are recorded for j().
        if (this.isCovered(key)) {
            (third as MutableSet<i_2>).remove(key)
        } else {
            (third as MutableSet<i_2>).add(key)
        }
    }

    override fun j() {
        val documents: y_2 = (second as x_2).g
        val result = ArrayList<i_2>()
        // Coverage is rechecked here, so keys covered since they were recorded are not passed to
        // documents.
        for (key in third as MutableSet<i_2>) {
            if (!isCovered(key)) {
                result.add(key)
            }
        }
        documents.e(result)
        third = null
    }

    /**
     * A key is covered if the target cache's b reports it, if any queue's k reports it, or if the
     * pins set by c() report it. Pins stay null until c() is called.
     */
    fun isCovered(key: i_2): Boolean {
        val persistence = second as x_2
        if (persistence.e.b.a(key)) return true
        val queues = persistence.b.values as Collection<w_2>
        for (queue in queues) {
            if (queue.k(key)) return true
        }
        val pins = first as r1.f0_2?
        if (pins != null && pins.a(key)) return true
        return false
    }

    override fun k() {
        third = HashSet<i_2>()
    }

    override fun l(key: i_2) {
        (third as MutableSet<i_2>).add(key)
    }

    override fun m(key: i_2) {
        (third as MutableSet<i_2>).add(key)
    }

    override fun o(targetData: i1_2) {
        val targetCache: z_2 = (second as x_2).e
        // Every key of the target is recorded before the target's entries are removed from the
        // cache's map a and from b.
        val keys = targetCache.g(targetData.b)
        for (key in keys) {
            (third as MutableSet<i_2>).add(key)
        }
        targetCache.a.remove(targetData.a)
        targetCache.b.c(targetData.b)
    }

    /**
     * Valid only for the three-argument constructor; a holder without a context throws
     * NullPointerException before g_2 is built.
     */
    override fun zza(): Any {
        val value = (first as c_2).zza()
        val factory = (second as c_2).zza() as f_2
        val contextHolder = third as h_2
        val context = contextHolder.c.c as Context?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return g_2(value as n_2, factory, context)
    }
}
