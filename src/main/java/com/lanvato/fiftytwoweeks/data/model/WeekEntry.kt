package com.lanvato.fiftytwoweeks.data.model

/** One week of a local goal; paid is 1 once deposited. */
class WeekEntry {
    var id: Int = 0
    var goalId: Int = 0
    var week: Int = 0
    var date: String = ""
    var value: String = ""
    var paid: Int? = 0
}
