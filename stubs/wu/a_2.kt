// Stands in for Koin's ParametersHolder (org.koin.core.parameter.ParametersHolder).
package wu

typealias a_2 = org.koin.core.parameter.ParametersHolder
