// Stands in for Koin's Module (org.koin.core.module.Module).
package vu

typealias a_2 = org.koin.core.module.Module
