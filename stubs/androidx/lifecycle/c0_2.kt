// Stands in for the obfuscated name of androidx's MutableLiveData in the decompiled code: the real
// MutableLiveData, with i() as the short name of setValue().
package androidx.lifecycle

open class c0_2<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    fun i(value: T) {
        setValue(value)
    }
}
