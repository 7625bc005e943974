/*
 * Orders area locations nearest first by distanceFromStartPoint, which must be set before
 * comparing.
 */
package app.repository

import app.model.Area2.AreaLocation2

class DistanceComparator : Comparator<AreaLocation2> {
  override fun compare(o1: AreaLocation2, o2: AreaLocation2): Int {
    // A null distance on either side throws here instead of being sorted.
    return compareValues(
      o1.distanceFromStartPoint!!,
      o2.distanceFromStartPoint!!
    )
  }
}
