package com.dalnelor.common

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.d.c

/**
 * Both constructors pass their arguments unchanged to FlexibleAdapter; this class only fixes the
 * item type.
 */
class FlexibleItemAdapter : FlexibleAdapter<c<*>> {

  constructor(lists: List<c<*>>) : super(lists)

  constructor(lists: List<c<*>>, stableId: Any?) : super(lists, stableId)

  companion object
}
