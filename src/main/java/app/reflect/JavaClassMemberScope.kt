/*
 * Indexes a class's fields, properties and methods by name for MemberScope, after applying the
 * caller's memberFilter. Methods also pass methodFilter, which can drop equals, hashCode and
 * toString. The maps are built once at construction, but getFunctionNames and getPropertyNames
 * filter again on every call.
 */
package app.reflect

import es.f_2

class JavaClassMemberScope(
    private val jClass: vr.g_2,
    private val memberFilter: (vr.p_2) -> Boolean
) : MemberScope {

    // Skips equals(Object), hashCode() and toString() where n().P() holds
    private val methodFilter: (vr.q_2) -> Boolean = filter@{
        if (!memberFilter(it))
            return@filter false
        if (!it.n().P())
            return@filter true

        // equals is dropped only when its single parameter's classifier is java.lang.Object.
        // hashCode and toString are dropped only when they take no parameters.
        return@filter when (it.name.b()) {
            "equals" -> {
                // singleOrNull gives null for zero or several parameters, so those overloads are
                // kept, as is a parameter whose type is not vr.j.
                val param = it.i().singleOrNull()?.type as? vr.j ?: return@filter true
                val classifier = param.b()
                (classifier !is vr.g_2 || classifier.c()?.b() != "java.lang.Object")
            }

            "hashCode", "toString" -> it.i().isNotEmpty()
            else -> true
        }
    }

    /**
     * groupBy keeps every overload under its shared name, in the order jClass.G() yields them.
     */
    private val functionsByName = jClass.G()
        .asSequence()
        .filter(methodFilter)
        .groupBy { it.name }

    /**
     * associateBy keeps only the last member when a name repeats.
     */
    private val propertiesByName = jClass.A().asSequence().filter(memberFilter).associateBy { it.name }
    private val fieldsByName = jClass.m().filter(memberFilter).associateBy { it.name }

    override fun getFunctionNames(): Set<f_2> = jClass.G()
        .asSequence()
        .filter(methodFilter)
        .mapTo(LinkedHashSet()) { it.name }

    override fun getVariableNames(): Set<f_2> = fieldsByName.keys
    override fun getPropertyNames(): Set<f_2> = jClass.A().filter(memberFilter).mapTo(LinkedHashSet()) { it.name }

    override fun findField(name: f_2) = fieldsByName[name]

    override fun findProperty(name: f_2) = propertiesByName[name]

    /**
     * An unknown name gives an empty list rather than null.
     */
    override fun findFunctions(name: f_2) = functionsByName[name] ?: emptyList()
}
