// Stands in for Koin's definition Kind (org.koin.core.definition.Kind).
package su

typealias c_2 = org.koin.core.definition.Kind
