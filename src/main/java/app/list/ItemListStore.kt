/*
 * ItemSource over the shared Registry.items, so refresh empties it for all its users.
 */
package app.list

import app.model.ItemSource
import app.state2.Registry

class ItemListStore: ItemSource {

  override fun getItems() = Registry.items

  override fun refresh() = with(Registry) { items.clear() }
}
