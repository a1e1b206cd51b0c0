/*
 * Defines name-based lookups over a set of members: name sets for functions, variables and
 * properties, and finders for one field, one property, or all functions that share a name.
 * EmptyMemberScope answers every query with an empty set, null or an empty list, so callers can
 * use it where no members exist.
 */
package app.reflect

import es.f_2
import vr.n_2
import vr.q_2
import vr.v_2

interface MemberScope {

    object EmptyMemberScope : MemberScope {
        override fun getFunctionNames(): Set<f_2> {
            return emptySet()
        }

        override fun getVariableNames(): Set<f_2> {
            return emptySet()
        }

        override fun getPropertyNames(): Set<f_2> {
            return emptySet()
        }

        override fun findField(name: f_2): v_2? {
            return null
        }

        override fun findProperty(name: f_2): n_2? {
            return null
        }

        override fun findFunctions(name: f_2): Collection<q_2> {
            return emptyList()
        }
    }

    fun getFunctionNames(): Set<f_2>
    fun getVariableNames(): Set<f_2>
    fun getPropertyNames(): Set<f_2>

    fun findField(name: f_2): v_2?
    fun findProperty(name: f_2): n_2?
    fun findFunctions(name: f_2): Collection<q_2>
}
