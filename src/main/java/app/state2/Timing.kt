/*
 * Process-wide mutable timing and label values. Every Long starts at CurveParams.defaultValue,
 * strings start empty, counters start at zero and the policy starts at Policy.DEFAULT.
 */
package app.state2

import app.compat.CurveParams
import font.Policy

object Timing {

    var end: Long = CurveParams.defaultValue

    var start: Long = CurveParams.defaultValue

    var target: String = ""

    var source: String = ""

    var limit: Int = 0

    var retries: Int = 0

    var created: Long = CurveParams.defaultValue

    var updated: Long = CurveParams.defaultValue

    var deadline: Long = CurveParams.defaultValue

    var label: String = ""

    var tag: String = ""

    var policy: Policy = Policy.DEFAULT
}
