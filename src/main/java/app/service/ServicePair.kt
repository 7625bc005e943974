/*
 * Holds two services, fixed at construction, as primaryService and secondaryService.
 */
package app.service

import lj.b0_2
import lj.x

class ServicePair(val primaryService: x, val secondaryService: b0_2)
