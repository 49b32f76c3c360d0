package unnamed

import java.time.Period

/** A store trial period ("P3D", "P1M", ISO 8601) as a Period; no trial ("") is a zero period. */
fun String.toPeriod(): Period = if (isEmpty()) Period.ZERO else Period.parse(this)
