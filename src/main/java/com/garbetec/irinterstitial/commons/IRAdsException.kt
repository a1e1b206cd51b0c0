/*
 * Open so it can be subclassed; carries no message or cause.
 */
package com.garbetec.irinterstitial.commons

open class IRAdsException : Exception()
