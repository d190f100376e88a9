/*
 * An adapter typed for any IFlexible item that passes the item list, and an optional stable-id
 * argument, to the library's constructors.
 */
package com.dalnelor.common

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class FlexibleItemAdapter : FlexibleAdapter<IFlexible<*>> {

  constructor(lists: List<IFlexible<*>>) : super(lists)

  constructor(lists: List<IFlexible<*>>, stableId: Any?) : super(lists, stableId)

  companion object
}
